package com.fenlalin.easiersbs.matching.service.api.profile.inferred;

import java.util.Set;

/**
 * A concept together with the related concepts a reasoner inferred, each
 * rated.
 */
public interface InferredConcept {

    /**
     * When built by ProfileUtil.inferConcept, the first entry is the concept itself, rated 1.
     */
    Set<RatedURI> getRatedSemanticConcepts();
}
