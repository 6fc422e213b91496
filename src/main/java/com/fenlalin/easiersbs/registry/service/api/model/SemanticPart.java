package com.fenlalin.easiersbs.registry.service.api.model;

import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericPart;

/**
 * An interface or operation part of a registered service.
 */
public interface SemanticPart extends GenericPart {
}
