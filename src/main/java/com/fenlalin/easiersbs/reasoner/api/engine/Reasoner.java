package com.fenlalin.easiersbs.reasoner.api.engine;

import java.net.URI;
import java.util.Set;

/**
 * An ontology reasoner, handed in by the library's caller.
 */
public interface Reasoner {

    /**
     * @param concept
     * @return the concepts the given concept is subsumed by, the concept itself
     *         left out
     */
    Set<URI> getSuperConcepts(URI concept);

    /**
     * @param concept
     * @return the concepts the given concept subsumes, the concept itself left
     *         out
     */
    Set<URI> getSubConcepts(URI concept);
}
