package com.fenlalin.easiersbs.registry.service.api.model.generic;

import java.net.URI;
import java.util.Set;

/**
 * A named part of a service profile annotated with semantic concepts.
 */
public interface GenericPart {

    String getName();

    /**
     * The shown implementations return the live set, not a copy.
     */
    Set<URI> getSemanticConcepts();
}
