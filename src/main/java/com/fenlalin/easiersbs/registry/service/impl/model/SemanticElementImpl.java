/*
 * A registry element built from a name, a concept set and a required flag. The given set replaces
 * the default empty set and is kept as passed, and the QName stays null until it is set.
 */
package com.fenlalin.easiersbs.registry.service.impl.model;

import com.fenlalin.easiersbs.registry.service.api.model.SemanticElement;
import com.fenlalin.easiersbs.registry.service.impl.model.generic.GenericElementImpl;

import java.net.URI;
import java.util.Set;

/**
 * A plain implementation of {@link SemanticElement}.
 */
public class SemanticElementImpl extends GenericElementImpl<SemanticElement>
        implements SemanticElement {

    public SemanticElementImpl(final String name, final Set<URI> concepts,
            final boolean required) {
        this.name = name;
        this.concepts = concepts;
        this.required = required;
    }
}
