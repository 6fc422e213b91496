package com.fenlalin.easiersbs.matching.service.profile.inferred;

import com.fenlalin.easiersbs.matching.service.api.profile.inferred.RatedURI;

import java.net.URI;

/**
 * A plain implementation of {@link RatedURI}, equal to any rated URI of the
 * same URI.
 */
public class RatedURIImpl implements RatedURI {

    private final URI uri;

    private final double rate;

    /**
     * Creates a rated URI with rate 0, for looking the URI up.
     * 
     * @param uri
     */
    public RatedURIImpl(final URI uri) {
        // A rate of 0 does not affect lookups, because equality ignores the rate.
        this(uri, 0D);
    }

    public RatedURIImpl(final URI uri, final double rate) {
        this.uri = uri;
        this.rate = rate;
    }

    @Override
    public URI getURI() {
        return uri;
    }

    @Override
    public double getRate() {
        return rate;
    }

    @Override
    public boolean equals(final Object object) {
        // Only the URI takes part in equals and hashCode. A set holding a rated URI therefore
        // keeps the rate of the first one added and ignores later ones with the same URI. uri must
        // not be null, because both methods dereference it.
        return object instanceof RatedURI
                && uri.equals(((RatedURI) object).getURI());
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri + "=" + rate;
    }
}
