/*
 * Shared test fixtures: one reasoner over the travel ontology file, one MatcherProperties with a
 * plugin rate of 0.8 and a subsumes rate of 0.6, and builders for concept URIs and required
 * elements. The infer helper converts a semantic tree into a search tree, then infers it with
 * these fixtures.
 */
package com.fenlalin.easiersbs.matching.service;

import com.fenlalin.easiersbs.matching.service.api.matcher.MatcherProperties;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredElement;
import com.fenlalin.easiersbs.matching.service.util.ProfileUtil;
import com.fenlalin.easiersbs.reasoner.api.engine.Reasoner;
import com.fenlalin.easiersbs.reasoner.stub.JenaReasonerStub;
import com.fenlalin.easiersbs.registry.service.api.model.SemanticElement;
import com.fenlalin.easiersbs.registry.service.impl.model.SemanticElementImpl;

import java.net.URI;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * Elements over example/travel.ttl (City and Capital under Location, Date, Price), inferred
 * through the stand-in reasoner at plugin rate 0.8 and subsumes rate 0.6.
 */
public class TravelOntology {

    public static final String NS = "http://example.org/travel#";

    public static final Reasoner REASONER = new JenaReasonerStub("example/travel.ttl");

    /**
     * This instance is shared and mutable, so a test that changes its rates changes them for every
     * later use in the same JVM.
     */
    public static final MatcherProperties PROPERTIES = new MatcherProperties();

    static {
        // The static block runs when the class is initialised, before any of its methods can call
        // infer, so the rates are always set first.
        PROPERTIES.setPluginRate(0.8);
        PROPERTIES.setSubsumesRate(0.6);
    }

    public static URI concept(final String name) {
        return URI.create(NS + name);
    }

    public static SemanticElement element(final String name, final String concept,
            final SemanticElement... children) {
        // Set.of makes the element's concept set immutable.
        final SemanticElement element =
                new SemanticElementImpl(name, Set.of(concept(concept)), true);
        element.setElementQName(new QName(NS, name));
        for (final SemanticElement child : children) {
            element.addChildElement(child);
        }
        return element;
    }

    public static InferredElement infer(final SemanticElement element) {
        // Conversion comes first because infer is declared on SearchElement, not on
        // SemanticElement.
        return ProfileUtil.convertSemanticElement(element).infer(REASONER, PROPERTIES);
    }
}
