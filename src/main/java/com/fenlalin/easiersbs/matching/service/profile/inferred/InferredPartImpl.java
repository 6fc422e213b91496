/*
 * Collects inferred concepts for an interface or operation part in insertion order. No constructor
 * here sets the name or the concept set inherited from GenericPartImpl.
 */
package com.fenlalin.easiersbs.matching.service.profile.inferred;

import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredConcept;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredPart;
import com.fenlalin.easiersbs.registry.service.impl.model.generic.GenericPartImpl;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A plain implementation of {@link InferredPart}.
 */
public class InferredPartImpl extends GenericPartImpl implements InferredPart {

    /**
     * InferredConceptImpl does not override equals, so two concepts holding equal URI sets are
     * still both kept.
     */
    private final Set<InferredConcept> inferedConcepts =
            new LinkedHashSet<InferredConcept>();

    @Override
    public void addInferedSemanticConcept(final InferredConcept concept) {
        inferedConcepts.add(concept);
    }

    @Override
    public Set<InferredConcept> getInferedSemanticConcepts() {
        return inferedConcepts;
    }
}
