/*
 * Holds a part's name and concept set in protected fields that subclass constructors fill. Only
 * GenericElementImpl adds a name setter.
 */
package com.fenlalin.easiersbs.registry.service.impl.model.generic;

import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericPart;

import java.net.URI;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A plain implementation of {@link GenericPart}.
 */
public class GenericPartImpl implements GenericPart {

    protected String name;

    /**
     * The default is an empty insertion-ordered set, so getSemanticConcepts returns an empty set
     * rather than null until a subclass replaces it.
     */
    protected Set<URI> concepts = new LinkedHashSet<URI>();

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Set<URI> getSemanticConcepts() {
        return concepts;
    }
}
