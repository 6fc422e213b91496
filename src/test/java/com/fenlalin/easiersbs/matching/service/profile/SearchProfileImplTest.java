/*
 * Tests how a registry semantic profile becomes a search profile, and how that search profile is
 * inferred against the travel ontology's reasoner. Conversion keeps the partner, the operations
 * and the part concepts, and it turns the input element tree into search elements. Equality is
 * checked on the part and element instances. Inference then rates each concept together with
 * related concepts and rebuilds the element tree, cutting cycles and shared children.
 */
package com.fenlalin.easiersbs.matching.service.profile;

import static com.fenlalin.easiersbs.matching.service.TravelOntology.NS;
import static com.fenlalin.easiersbs.matching.service.TravelOntology.PROPERTIES;
import static com.fenlalin.easiersbs.matching.service.TravelOntology.REASONER;
import static com.fenlalin.easiersbs.matching.service.TravelOntology.concept;
import static com.fenlalin.easiersbs.matching.service.TravelOntology.element;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fenlalin.easiersbs.matching.service.api.profile.SearchElement;
import com.fenlalin.easiersbs.matching.service.api.profile.SearchPart;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredElement;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredProfile;
import com.fenlalin.easiersbs.matching.service.util.ProfileUtil;
import com.fenlalin.easiersbs.registry.service.api.model.SemanticElement;
import com.fenlalin.easiersbs.registry.service.impl.model.SemanticPartImpl;
import com.fenlalin.easiersbs.registry.service.impl.model.SemanticProfileImpl;
import com.fenlalin.easiersbs.registry.service.impl.util.ServiceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class SearchProfileImplTest {

    private static final Set<String> OPERATIONS = Set.of("findTrip");

    /**
     * Builds a profile for partner "agency" whose interface and operation parts both carry only
     * City, so any rated concepts that inference gives those parts come from City alone.
     */
    private static SemanticProfileImpl profile(final SemanticElement input,
            final SemanticElement output) {
        return new SemanticProfileImpl("agency", OPERATIONS,
                new SemanticPartImpl("TravelService", Set.of(concept("City"))),
                new SemanticPartImpl("findTrip", Set.of(concept("City"))), input, output);
    }

    @Test
    public void searchProfileIsConvertedFromASemanticProfile() {
        final SemanticProfileImpl semantic =
                profile(element("trip", "Trip", element("city", "City")), null);
        final SearchProfileImpl profile = new SearchProfileImpl(semantic);
        assertEquals("agency", profile.getPartner());
        // The operations set is the same instance, not a copy, and the interface concept set below
        // is likewise shared.
        assertSame(OPERATIONS, profile.getOperations());
        assertEquals("findTrip", profile.getSemanticOperation().getName());
        assertSame(semantic.getSemanticInterface().getSemanticConcepts(),
                profile.getSemanticInterface().getSemanticConcepts());
        final SearchElement input = (SearchElement) profile.getInputSemanticElement();
        assertEquals(semantic.getInputSemanticElement().getElementQName(), input.getElementQName());
        assertEquals("city", input.getChildElements().iterator().next().getName());
        // A null output stays null after conversion.
        assertNull(profile.getOutputSemanticElement());
    }

    @Test
    public void profilesOfTheSamePartsAreEqual() {
        final SearchPart part = new SearchPartImpl("findTrip", Set.of(concept("City")));
        final SearchElement input = ProfileUtil.convertSemanticElement(element("trip", "Trip"));
        final SearchProfileImpl profile = new SearchProfileImpl(part, part, input, null);
        final SearchProfileImpl same = new SearchProfileImpl(part, part, input, null);
        // Profiles built from the same part and element instances are equal and have the same hash
        // code.
        assertEquals(profile, same);
        assertEquals(profile.hashCode(), same.hashCode());
        final SearchElement other = ProfileUtil.convertSemanticElement(element("trip", "Trip"));
        // A second conversion of an identical element makes the profiles unequal, so equality
        // depends on the element instances and not only on their names and concepts.
        assertNotEquals(profile, new SearchProfileImpl(part, part, other, null));
        // An output present on one side and null on the other also breaks equality.
        assertNotEquals(profile, new SearchProfileImpl(part, part, input, other));
    }

    @Test
    public void inferenceRatesConceptsAndCarriesTheElementTree() {
        final SemanticElement date = element("date", "Date");
        final SemanticElement trip = element("trip", "City", element("a", "Trip", date),
                element("b", "Trip", date));
        // Makes a cycle, date → trip → a → date, so inference must stop on an element it has
        // already reached.
        date.addChildElement(trip);
        // Marks date as optional to check that the flag survives inference.
        date.setRequired(false);
        final InferredProfile inferred =
                new SearchProfileImpl(profile(trip, element("fare", "City"))).infer(REASONER,
                        PROPERTIES);

        // Every part and element rated here carries City, so each one shares this expected rating:
        // City itself at 1.0, Location at 0.8 and Capital at 0.6.
        final String city = "[[" + NS + "City=1.0, " + NS + "Location=0.8, " + NS + "Capital=0.6]]";
        assertEquals("agency", inferred.getPartner());
        assertEquals(city, inferred.getSemanticInterface().getInferedSemanticConcepts().toString());
        assertEquals(city, inferred.getSemanticOperation().getInferedSemanticConcepts().toString());
        assertEquals(city, ((InferredElement) inferred.getOutputSemanticElement())
                .getInferedSemanticConcepts().toString());
        final InferredElement input = (InferredElement) inferred.getInputSemanticElement();
        assertEquals(city, input.getInferedSemanticConcepts().toString());

        // The date reached through a and b is inferred once, under a, and its loop back is cut.
        final List<String> tree = new ArrayList<String>();
        for (final InferredElement element : ServiceUtil.getFlattenElements(input)) {
            // Records each flattened element as its local name plus its child count, such as
            // "trip2" for the root with children a and b.
            tree.add(element.getElementQName().getLocalPart() + element.getChildElements().size());
        }
        assertEquals(List.of("trip2", "a1", "date0", "b0"), tree);
        // Follows the first child twice, trip → a → date, to reach the copy inferred under a.
        final InferredElement inferredDate = input.getChildElements().iterator().next()
                .getChildElements().iterator().next();
        assertEquals("date", inferredDate.getName());
        assertFalse(inferredDate.isRequired());
        // Date is rated with DepartureDate at 0.6, a different set of relatives from City's.
        assertEquals("[[" + NS + "Date=1.0, " + NS + "DepartureDate=0.6]]",
                inferredDate.getInferedSemanticConcepts().toString());
    }
}
