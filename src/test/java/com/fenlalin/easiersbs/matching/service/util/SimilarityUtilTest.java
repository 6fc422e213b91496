/*
 * Tests the text and concept helpers behind matching: splitting names into lowercase words,
 * averaging the best concept rates, rating one element tree against another with a coverage
 * degree, and listing which service elements match which required ones by QName. Elements and
 * concepts come from the travel ontology fixture. Service-side elements are inferred before
 * rating, while the matched side stays a plain semantic element.
 */
package com.fenlalin.easiersbs.matching.service.util;

import static com.fenlalin.easiersbs.matching.service.TravelOntology.NS;
import static com.fenlalin.easiersbs.matching.service.TravelOntology.PROPERTIES;
import static com.fenlalin.easiersbs.matching.service.TravelOntology.REASONER;
import static com.fenlalin.easiersbs.matching.service.TravelOntology.concept;
import static com.fenlalin.easiersbs.matching.service.TravelOntology.element;
import static com.fenlalin.easiersbs.matching.service.TravelOntology.infer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenlalin.easiersbs.matching.service.api.matcher.DegreeOfMatch;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredConcept;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredElement;
import com.fenlalin.easiersbs.matching.service.api.profile.rated.RatedSemanticElement;
import com.fenlalin.easiersbs.registry.service.api.model.SemanticElement;
import com.fenlalin.easiersbs.registry.service.impl.model.SemanticPartImpl;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.junit.Test;

public class SimilarityUtilTest {

  @Test
  public void splitsNamesAndConceptsIntoWords() {
    // The run "getHTTP" stays one word while "Request" splits off, and every word is lowercased.
    assertEquals(List.of("gethttp", "request"), SimilarityUtil.splitInWords("getHTTPRequest"));
    // Hyphens, underscores, spaces and tabs separate words, and the digit 2 is dropped.
    assertEquals(List.of("order", "id", "ticket", "name"),
        SimilarityUtil.splitInWords("order-id_2 ticket\tName"));
    // The concept name yields two words, while the second URI, going by the expected list, adds
    // none.
    assertEquals(List.of("ticket", "price"), SimilarityUtil.extractUriRelatedWords(
        Set.of(concept("TicketPrice"), URI.create("http://example.org/travel"))));
    // The part name and its concept Date each give "date", and the duplicate is kept; a part with
    // a null name and no concepts adds nothing.
    assertEquals(List.of("departure", "date", "date"), SimilarityUtil.extractElementRelatedWords(
        Set.of(new SemanticPartImpl("departureDate", Set.of(concept("Date"))),
            new SemanticPartImpl(null, Collections.<URI>emptySet()))));
  }

  @Test
  public void semanticSimilarityAveragesTheBestRatePerConcept() {
    Set<InferredConcept> concepts = Set.of(ProfileUtil.inferConcept(concept("City"), REASONER,
        PROPERTIES), ProfileUtil.inferConcept(concept("Date"), REASONER, PROPERTIES));
    // City's best rate in this set is Location at 0.8 and Date finds no rate, so the average of
    // 0.8 and 0 is 0.4.
    assertEquals(0.4, SimilarityUtil.measureSemanticSimilarity(concepts,
        Set.of(concept("Location"), concept("Price"))), 1e-9);
    // City's exact match at 1 beats Capital's 0.6, and Date matches exactly, so the average is 1.
    assertEquals(1, SimilarityUtil.measureSemanticSimilarity(concepts,
        Set.of(concept("Capital"), concept("City"), concept("Date"))), 1e-9);
    // An empty candidate set gives 0.
    assertEquals(0, SimilarityUtil.measureSemanticSimilarity(concepts,
        Collections.<URI>emptySet()), 0);
  }

  @Test
  public void elementSimilarityRatesAndClassifiesCoverage() {
    // The same concept under different names gives the full rate and EXACT coverage.
    assertRated(1, DegreeOfMatch.EXACT, element("city", "City"), element("town", "City"));
    // An uncovered matched child: the pluginRate of 0.5 applies.
    assertRated(0.5, DegreeOfMatch.PLUGIN, element("city", "City"),
        element("trip", "Trip", element("town", "City"), element("fare", "Price")));
    // An uncovered service child: half the children match, then the subsumesRate applies.
    assertRated(0.25, DegreeOfMatch.SUBSUMES,
        element("trip", "Trip", element("city", "City"), element("fare", "Price")),
        element("town", "City"));
    // Both sides leave a child uncovered: half the service children match, and then both rates of
    // 0.5 apply, so 0.5 × 0.5 × 0.5 = 0.125.
    assertRated(0.125, DegreeOfMatch.PLUGIN_SUBSUMES,
        element("trip", "Trip", element("city", "City"), element("fare", "Price")),
        element("journey", "Journey", element("town", "City"), element("day", "Date")));
    // Unrelated concepts fail with rate 0.
    assertRated(0, DegreeOfMatch.FAIL, element("fare", "Price"), element("town", "City"));

    RatedSemanticElement unrated =
        SimilarityUtil.measureElementSimilarity(null, element("town", "City"), 0.5, 0.5);
    // Without a service element there is no coverage and the rate is 0.
    assertNull(unrated.getCoverage());
    assertEquals(0, unrated.getRate(), 0);
  }

  @Test
  public void elementSimilarityUsesTheBetterOfOwnAndChildRates() {
    // The own rate 0.6 (Capital is under City) beats the children's 0.5, and a rated element is
    // covered whatever its children.
    assertRated(0.6, DegreeOfMatch.EXACT,
        element("trip", "City", element("date", "Date"), element("fare", "Price")),
        element("day", "Date", element("town", "Capital")));
    // A matched tree that loops back to its root is flattened once.
    SemanticElement day = element("day", "Date");
    SemanticElement journey = element("journey", "Trip", day);
    // Closes the loop journey → day → journey.
    day.addChildElement(journey);
    assertRated(1, DegreeOfMatch.EXACT, element("date", "Date"), journey);
  }

  @Test
  public void findsElementMatchingsByQName() {
    // The map goes from the service element's QName to the matched element's QName.
    assertEquals(Map.of(qname("city"), qname("town")), SimilarityUtil.findElementMatchings(
        infer(element("city", "City")), element("town", "City")));
    // A failing pair yields an empty map.
    assertEquals(Collections.emptyMap(), SimilarityUtil.findElementMatchings(
        infer(element("fare", "Price")), element("town", "City")));
    // SUBSUMES descends into the service's children, PLUGIN into the required element's.
    assertEquals(Map.of(qname("a"), qname("town"), qname("b"), qname("town")),
        SimilarityUtil.findElementMatchings(infer(element("trip", "Trip", element("a", "City"),
            element("b", "City"), element("fare", "Price"))), element("town", "City")));
    // The matched element's children are searched, which maps city to the child town.
    assertEquals(Map.of(qname("city"), qname("town")), SimilarityUtil.findElementMatchings(
        infer(element("city", "City")),
        element("trip", "Trip", element("town", "City"), element("fare", "Price"))));
  }

  private static void assertRated(double rate, DegreeOfMatch coverage, SemanticElement service,
      SemanticElement matched) {
    // The service side is inferred first, because the rating call takes an InferredElement.
    InferredElement serviceElement = infer(service);
    RatedSemanticElement rated =
        SimilarityUtil.measureElementSimilarity(serviceElement, matched, 0.5, 0.5);
    assertEquals(coverage, rated.getCoverage());
    assertEquals(rate, rated.getRate(), 1e-9);
  }

  private static QName qname(String name) {
    // The QNames sit in the ontology namespace, so they equal those that the fixture elements
    // carry.
    return new QName(NS, name);
  }
}
