package com.fenlalin.easiersbs.matching.service.profile;

import com.fenlalin.easiersbs.matching.service.api.matcher.MatcherProperties;
import com.fenlalin.easiersbs.matching.service.api.profile.SearchPart;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredPart;
import com.fenlalin.easiersbs.matching.service.profile.inferred.InferredPartImpl;
import com.fenlalin.easiersbs.matching.service.util.ProfileUtil;
import com.fenlalin.easiersbs.reasoner.api.engine.Reasoner;
import com.fenlalin.easiersbs.registry.service.api.model.SemanticPart;
import com.fenlalin.easiersbs.registry.service.impl.model.generic.GenericPartImpl;

import java.net.URI;
import java.util.Set;

/**
 * 
 * This implementation of the {@link SearchPart} class represents a single part
 * of the profile being search for, i.e. an interface, an operation, ontological
 * concept to be found in properties of the matching services.
 * 
 */

public class SearchPartImpl extends GenericPartImpl implements SearchPart {

    /**
     * Creates new search part instance.
     */
    public SearchPartImpl() {
    }

    /**
     * Explicitly creates new search part instance and fills it with the values.
     * 
     * @param name is the name of the search part
     * @param concepts list of concept URI for the search part
     */
    public SearchPartImpl(final String name, final Set<URI> concepts) {
        // Name and concept set are stored as given, not copied.
        this.name = name;
        this.concepts = concepts;
    }

    /**
     * Directly converts a semantic part to search part.
     * 
     * @param part the semantic part being converted
     */
    public SearchPartImpl(final SemanticPart part) {
        // The concept set is shared with the semantic part, not copied.
        this.name = part.getName();
        this.concepts = part.getSemanticConcepts();
    }

    @Override
    public InferredPart infer(Reasoner reasoner,
            MatcherProperties matcherProperties) {
        // The inferred part receives only the inferred concepts. The name is not carried over.
        final InferredPart inferredPart = new InferredPartImpl();
        // One inferred concept is added per URI, in the set's iteration order.
        for (URI uri : getSemanticConcepts()) {
            inferredPart.addInferedSemanticConcept(ProfileUtil.inferConcept(
                    uri, reasoner, matcherProperties));
        }
        return inferredPart;
    }

    @Override
    public String toString() {
        // Only the concepts are printed, so parts that differ only by name print the same.
        return getSemanticConcepts().toString();
    }
}
