/*
 * Builds a travel agency's semantic profile with a nested input tree and infers it as a search
 * profile through a reasoner that reads an ontology file. It then prints the inferred concepts of
 * the interface, the operation and each input element. Next it rates the inferred input against a
 * second, uninferred journey tree and lists their matchings through SimilarityUtil. Finally it
 * compares the word lists of both uninferred trees under four similarity measures.
 */
package com.fenlalin.easiersbs.example;

import com.fenlalin.easiersbs.matching.service.api.matcher.MatcherProperties;
import com.fenlalin.easiersbs.matching.service.api.matcher.similarity.SimilarityMeasure;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredElement;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredProfile;
import com.fenlalin.easiersbs.matching.service.api.profile.rated.RatedSemanticElement;
import com.fenlalin.easiersbs.matching.service.matcher.similarity.CosineSimilarityImpl;
import com.fenlalin.easiersbs.matching.service.matcher.similarity.DiceSimilarityImpl;
import com.fenlalin.easiersbs.matching.service.matcher.similarity.JaccardSimilarityImpl;
import com.fenlalin.easiersbs.matching.service.matcher.similarity.JensenShannonSimilarityImpl;
import com.fenlalin.easiersbs.matching.service.profile.SearchProfileImpl;
import com.fenlalin.easiersbs.matching.service.util.SimilarityUtil;
import com.fenlalin.easiersbs.reasoner.stub.JenaReasonerStub;
import com.fenlalin.easiersbs.registry.service.api.model.SemanticElement;
import com.fenlalin.easiersbs.registry.service.impl.model.SemanticElementImpl;
import com.fenlalin.easiersbs.registry.service.impl.model.SemanticPartImpl;
import com.fenlalin.easiersbs.registry.service.impl.model.SemanticProfileImpl;
import com.fenlalin.easiersbs.registry.service.impl.util.ServiceUtil;

import java.net.URI;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * Builds the semantic profile of a trip search service over example/travel.ttl,
 * infers it as a search profile through the stand-in reasoner and matches its
 * input against the input of a second service.
 */
public class MatchingExample {

    /**
     * Every concept URI and element QName below is built under this namespace, so concepts("City")
     * appends City to it.
     */
    private static final String NS = "http://example.org/travel#";

    public static void main(final String[] args) {
        // Children keep their insertion order because GenericElementImpl stores them in a
        // LinkedHashSet, so the flattened listing later prints tripRequest, destination,
        // departureDate in that order.
        final SemanticElement tripRequest = element("tripRequest", "Trip",
                element("destination", "City"),
                element("departureDate", "DepartureDate"));
        // Only the input is a nested tree; the output is a single leaf element, and findTrip is
        // the one operation listed.
        final SemanticProfileImpl searched = new SemanticProfileImpl(
                "travel agency", Set.of("findTrip"),
                new SemanticPartImpl("TravelService", concepts("TravelService")),
                new SemanticPartImpl("findTrip", concepts("TripSearch")),
                tripRequest, element("tripOffer", "TicketPrice"));
        // The journey tree is never converted or inferred, and it has three children against the
        // request's two.
        final SemanticElement journey = element("journey", "Journey",
                element("targetLocation", "Location"),
                element("startDate", "Date"),
                element("passengers", "PassengerCount"));

        // Only the two rates are set; they are the rates given to the super-concepts and
        // sub-concepts of each inferred concept.
        final MatcherProperties properties = new MatcherProperties();
        properties.setPluginRate(0.8);
        properties.setSubsumesRate(0.6);
        final InferredProfile inferred = new SearchProfileImpl(searched)
                .infer(new JenaReasonerStub("example/travel.ttl"), properties);
        System.out.println("interface: "
                + inferred.getSemanticInterface().getInferedSemanticConcepts());
        System.out.println("operation: "
                + inferred.getSemanticOperation().getInferedSemanticConcepts());
        // The profile returns its input as GenericElement<InferredElement>, so the cast is needed
        // both to read the inferred concepts and to pass a type that satisfies getFlattenElements'
        // self-bounded parameter.
        final InferredElement input =
                (InferredElement) inferred.getInputSemanticElement();
        // Flattening walks depth first from the root, yielding each element once.
        for (final InferredElement part : ServiceUtil.getFlattenElements(input)) {
            System.out.println(part.getName() + ": "
                    + part.getInferedSemanticConcepts());
        }

        // The result carries a numeric rate and a DegreeOfMatch coverage, and both are printed.
        final RatedSemanticElement rated =
                SimilarityUtil.measureElementSimilarity(input, journey, 0.5, 0.5);
        System.out.println("input against journey: rate " + rated.getRate()
                + ", " + rated.getCoverage());
        System.out.println("matchings: "
                + SimilarityUtil.findElementMatchings(input, journey));

        // The words are taken from the original semantic trees, not from the inferred ones.
        final List<String> words1 = SimilarityUtil.extractElementRelatedWords(
                ServiceUtil.getFlattenElements(tripRequest));
        final List<String> words2 = SimilarityUtil.extractElementRelatedWords(
                ServiceUtil.getFlattenElements(journey));
        System.out.println(words1 + " against " + words2);
        // The same two word lists go through all four measures, so their values on the 0 to 1
        // scale can be compared side by side.
        for (final SimilarityMeasure measure : List.of(
                new CosineSimilarityImpl(1), new DiceSimilarityImpl(1),
                new JaccardSimilarityImpl(1), new JensenShannonSimilarityImpl(1))) {
            System.out.println(measure.getClass().getSimpleName() + ": "
                    + measure.measureSimilarity(words1, words2));
        }
    }

    /**
     * Set.of returns an immutable set, so later adding a concept to a part or element built from
     * it throws UnsupportedOperationException.
     */
    private static Set<URI> concepts(final String concept) {
        return Set.of(URI.create(NS + concept));
    }

    /**
     * Every element built here is required, and each gets a QName made of the namespace and its
     * own name.
     */
    private static SemanticElement element(final String name,
            final String concept, final SemanticElement... children) {
        final SemanticElement element =
                new SemanticElementImpl(name, concepts(concept), true);
        element.setElementQName(new QName(NS, name));
        for (final SemanticElement child : children) {
            element.addChildElement(child);
        }
        return element;
    }
}
