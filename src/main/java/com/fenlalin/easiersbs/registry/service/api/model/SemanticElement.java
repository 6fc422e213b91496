package com.fenlalin.easiersbs.registry.service.api.model;

import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericElement;

/**
 * An input or output element of a registered service.
 */
public interface SemanticElement extends GenericElement<SemanticElement> {
}
