/*
 * Wraps the rated URI set of one inferred concept, storing the caller's set by reference with no
 * copy, so later changes to that set show here. The string form is the set's own, such as
 * [uri=1.0, ...].
 */
package com.fenlalin.easiersbs.matching.service.profile.inferred;

import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredConcept;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.RatedURI;

import java.util.Set;

/**
 * A plain implementation of {@link InferredConcept}.
 */
public class InferredConceptImpl implements InferredConcept {

    private final Set<RatedURI> ratedSemanticConcepts;

    /**
     * @param ratedSemanticConcepts the concept and its related concepts, rated
     */
    public InferredConceptImpl(final Set<RatedURI> ratedSemanticConcepts) {
        this.ratedSemanticConcepts = ratedSemanticConcepts;
    }

    @Override
    public Set<RatedURI> getRatedSemanticConcepts() {
        return ratedSemanticConcepts;
    }

    @Override
    public String toString() {
        return ratedSemanticConcepts.toString();
    }
}
