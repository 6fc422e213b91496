package com.fenlalin.easiersbs.matching.service.api.profile.inferred;

import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericPart;

import java.util.Set;

/**
 * A search part whose concepts have been inferred.
 */
public interface InferredPart extends GenericPart {

    /**
     * The shown implementations keep concepts by identity and in the order they were added.
     */
    void addInferedSemanticConcept(InferredConcept concept);

    Set<InferredConcept> getInferedSemanticConcepts();
}
