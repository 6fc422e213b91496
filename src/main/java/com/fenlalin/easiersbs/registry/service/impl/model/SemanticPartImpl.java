/*
 * An interface or operation part whose given concept set is stored as passed, replacing the
 * default empty set.
 */
package com.fenlalin.easiersbs.registry.service.impl.model;

import com.fenlalin.easiersbs.registry.service.api.model.SemanticPart;
import com.fenlalin.easiersbs.registry.service.impl.model.generic.GenericPartImpl;

import java.net.URI;
import java.util.Set;

/**
 * A plain implementation of {@link SemanticPart}.
 */
public class SemanticPartImpl extends GenericPartImpl implements SemanticPart {

    public SemanticPartImpl(final String name, final Set<URI> concepts) {
        this.name = name;
        this.concepts = concepts;
    }
}
