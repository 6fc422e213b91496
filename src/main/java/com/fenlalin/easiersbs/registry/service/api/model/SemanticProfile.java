package com.fenlalin.easiersbs.registry.service.api.model;

import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericProfile;

/**
 * The semantic profile of a registered service.
 */
public interface SemanticProfile extends
        GenericProfile<SemanticPart, SemanticElement> {
}
