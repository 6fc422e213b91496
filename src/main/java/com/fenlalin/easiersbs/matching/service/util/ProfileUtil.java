/*
 * Converts semantic element trees into search element trees. It also rates a concept together with
 * the super-concepts and sub-concepts a reasoner returns for it.
 */
package com.fenlalin.easiersbs.matching.service.util;

import com.fenlalin.easiersbs.matching.service.api.matcher.MatcherProperties;
import com.fenlalin.easiersbs.matching.service.api.profile.SearchElement;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredConcept;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.RatedURI;
import com.fenlalin.easiersbs.matching.service.profile.SearchElementImpl;
import com.fenlalin.easiersbs.matching.service.profile.inferred.InferredConceptImpl;
import com.fenlalin.easiersbs.matching.service.profile.inferred.RatedURIImpl;
import com.fenlalin.easiersbs.reasoner.api.engine.Reasoner;
import com.fenlalin.easiersbs.registry.service.api.model.SemanticElement;

import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Helpers for building search and inferred profiles.
 */
public class ProfileUtil {

  /**
   * Rates the concept 1, its super-concepts at the plugin rate and its sub-concepts at the
   * subsumes rate of the properties.
   */
  public static InferredConcept inferConcept(URI concept, Reasoner reasoner,
      MatcherProperties properties) {
    // RatedURI equality uses the URI alone, so the first add of a URI wins. A URI the reasoner
    // lists as both super- and sub-concept keeps the plugin rate, for example 0.8 rather than 0.6.
    Set<RatedURI> uris = new LinkedHashSet<RatedURI>();
    // Adding the concept first keeps its rate at 1 even if the reasoner also lists it among its
    // neighbours.
    uris.add(new RatedURIImpl(concept, 1D));
    for (URI uri : reasoner.getSuperConcepts(concept)) {
      uris.add(new RatedURIImpl(uri, properties.getPluginRate()));
    }
    for (URI uri : reasoner.getSubConcepts(concept)) {
      uris.add(new RatedURIImpl(uri, properties.getSubsumesRate()));
    }
    return new InferredConceptImpl(uris);
  }

  /**
   * Copies a semantic element tree into a search element tree, each element once.
   */
  public static SearchElement convertSemanticElement(SemanticElement element) {
    return convertSemanticElement(element, new HashMap<SemanticElement, SearchElement>());
  }

  private static SearchElement convertSemanticElement(SemanticElement element,
      Map<SemanticElement, SearchElement> converted) {
    SearchElement searchElement = converted.get(element);
    if (searchElement == null) {
      // The concept set is handed over by reference, not copied.
      searchElement =
          new SearchElementImpl(element.getName(), element.getSemanticConcepts(),
              element.isRequired());
      searchElement.setElementQName(element.getElementQName());
      // The element goes into the map before its children are converted, so a child that loops
      // back returns this search element instead of recursing forever. Shared children are
      // converted only once; the keys compare by identity because the element classes do not
      // override equals.
      converted.put(element, searchElement);
      for (SemanticElement child : element.getChildElements()) {
        searchElement.addChildElement(convertSemanticElement(child, converted));
      }
    }
    return searchElement;
  }
}
