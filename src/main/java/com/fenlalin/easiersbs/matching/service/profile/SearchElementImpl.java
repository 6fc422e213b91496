package com.fenlalin.easiersbs.matching.service.profile;

import com.fenlalin.easiersbs.matching.service.api.matcher.MatcherProperties;
import com.fenlalin.easiersbs.matching.service.api.profile.SearchElement;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredElement;
import com.fenlalin.easiersbs.matching.service.profile.inferred.InferredElementImpl;
import com.fenlalin.easiersbs.matching.service.util.ProfileUtil;
import com.fenlalin.easiersbs.reasoner.api.engine.Reasoner;
import com.fenlalin.easiersbs.registry.service.impl.model.generic.GenericElementImpl;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * This implementation of {@link SearchElement} is simply a container for the
 * structure of the message input/output message the process is looking for. It
 * could also be used as a part of the inferred I/O - in this case the
 * properties of the search element must be copied to the corresponding generic
 * element.
 * 
 */

public class SearchElementImpl extends GenericElementImpl<SearchElement>
        implements SearchElement {

    /**
     * Create new instance of a search element.
     */
    public SearchElementImpl() {
    }

    /**
     * Explicitly initiates new search element instance.
     * 
     * @param name
     * @param concepts
     * @param requested
     */
    public SearchElementImpl(final String name, final Set<URI> concepts,
            final boolean requested) {
        // The concept set is stored as given, not copied.
        this.name = name;
        this.concepts = concepts;
        this.required = requested;
    }

    @Override
    public InferredElement infer(final Reasoner reasoner,
            final MatcherProperties properties) {
        // Each call starts with an empty visited set, so earlier inferences do not hide elements.
        return inferHierarchy(this, new HashSet<SearchElement>(), reasoner,
                properties);
    }

    /**
     * This method goes through the complete hierarchy.
     * 
     * @param currentElement
     * @param visited elements already visited
     * @param reasoner
     * @param matcherProperties
     * @return the inferred element
     */
    private InferredElement inferHierarchy(
            final SearchElement currentElement,
            final Set<SearchElement> visited, final Reasoner reasoner,
            final MatcherProperties matcherProperties) {
        // Every node of the recursion, children included, is built from this root element. Name,
        // QName and required are then overwritten from currentElement.
        InferredElement inferredElement = new InferredElementImpl(this);
        for (URI concept : currentElement.getSemanticConcepts()) {
            inferredElement.addInferedSemanticConcept(ProfileUtil
                    .inferConcept(concept, reasoner, matcherProperties));
        }
        inferredElement.setElementQName(currentElement.getElementQName());
        inferredElement.setName(currentElement.getName());
        inferredElement.setRequired(currentElement.isRequired());
        // The element is marked visited before its children are walked, so a cycle back to it is
        // not followed. The set is shared across branches, so an element reached twice is inferred
        // only once, as decided by element equality.
        visited.add(currentElement);
        for (final SearchElement childElement : currentElement.getChildElements()) {
            // Already visited children are left out of the inferred tree entirely.
            if (!visited.contains(childElement)) {
                inferredElement.addChildElement(inferHierarchy(childElement,
                        visited, reasoner, matcherProperties));
            }
        }
        return inferredElement;
    }
}
