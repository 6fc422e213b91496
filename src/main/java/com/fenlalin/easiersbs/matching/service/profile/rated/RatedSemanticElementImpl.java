/*
 * A mutable holder for one element match. A new instance has a null coverage and a rate of 0 until
 * its setters are called, so readers must handle a null coverage.
 */
package com.fenlalin.easiersbs.matching.service.profile.rated;

import com.fenlalin.easiersbs.matching.service.api.matcher.DegreeOfMatch;
import com.fenlalin.easiersbs.matching.service.api.profile.rated.RatedSemanticElement;

/**
 * A plain implementation of {@link RatedSemanticElement}.
 */
public class RatedSemanticElementImpl implements RatedSemanticElement {

    private DegreeOfMatch coverage;

    private double rate;

    @Override
    public DegreeOfMatch getCoverage() {
        return coverage;
    }

    @Override
    public void setCoverage(final DegreeOfMatch coverage) {
        this.coverage = coverage;
    }

    @Override
    public double getRate() {
        return rate;
    }

    @Override
    public void setRate(final double rate) {
        this.rate = rate;
    }
}
