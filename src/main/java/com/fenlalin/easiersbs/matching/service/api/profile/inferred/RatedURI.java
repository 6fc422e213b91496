package com.fenlalin.easiersbs.matching.service.api.profile.inferred;

import java.net.URI;

/**
 * A concept URI with the rate it matches an inferred concept at. Two rated URIs
 * are equal when their URIs are, whatever their rates.
 */
public interface RatedURI {

    URI getURI();

    /**
     * From ProfileUtil.inferConcept, this is 1 for the concept itself and otherwise the plugin or
     * subsumes rate.
     */
    double getRate();
}
