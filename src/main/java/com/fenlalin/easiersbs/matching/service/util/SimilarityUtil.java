/*
 * Scores how well a service's inferred element tree matches a semantic element tree and turns that
 * score into QName mappings. A recursive pass rates each element by concept overlap with the
 * flattened parts of the other tree, recording scores in two maps. Coverage checks on those maps
 * choose the DegreeOfMatch and its penalty. findElementMatchings reruns the scoring while
 * descending into whichever side was only partly covered.
 */
package com.fenlalin.easiersbs.matching.service.util;

import com.fenlalin.easiersbs.matching.service.api.matcher.DegreeOfMatch;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredConcept;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredElement;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.RatedURI;
import com.fenlalin.easiersbs.matching.service.api.profile.rated.RatedSemanticElement;
import com.fenlalin.easiersbs.matching.service.profile.inferred.RatedURIImpl;
import com.fenlalin.easiersbs.matching.service.profile.rated.RatedSemanticElementImpl;
import com.fenlalin.easiersbs.registry.service.api.model.SemanticElement;
import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericElement;
import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericPart;
import com.fenlalin.easiersbs.registry.service.impl.util.ServiceUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

public class SimilarityUtil {

  /**
   * Gathers lower-cased words from each part's name and from its concept URI fragments, keeping
   * duplicates; URIs without a fragment add nothing.
   */
  public static List<String> extractElementRelatedWords(Set<? extends GenericPart> parts) {
    List<String> words = new ArrayList<String>();

    for (GenericPart part : parts) {
      if (part.getName() != null) {
        words.addAll(splitInWords(part.getName()));
      }
      if (!part.getSemanticConcepts().isEmpty()) {
        words.addAll(extractUriRelatedWords(part.getSemanticConcepts()));
      }
    }

    return words;
  }

  public static List<String> extractUriRelatedWords(Set<URI> parts) {
    List<String> words = new ArrayList<String>();

    for (URI part : parts) {
      String fragment = part.getFragment();
      if (fragment != null) {
        words.addAll(splitInWords(fragment));
      }
    }
    return words;
  }

  /**
   * Splits the text into words and returns them in lower case.
   * 
   * Words are split according to case changes (e.g. "splitAtCase") and at any of the
   * characters '-', '_', digits and whitespace.
   * 
   * @param text the text to split
   * @return the non-empty words, in lower case
   */
  public static List<String> splitInWords(String text) {

    List<String> words = new ArrayList<String>();

    // The lookahead splits before an upper-case letter followed by lower case without consuming
    // it, so "HTTPRequest" gives "HTTP" and "Request"; the other characters are consumed as
    // separators, and adjacent separators leave empty strings that the loop drops.
    String[] atWords = text.split("(?=[A-Z][a-z]+)|[-_0-9\\s]");

    for (String w : atWords) {
      if (!w.isEmpty()) {
        words.add(w.toLowerCase());
      }
    }

    return words;
  }

  /**
   * Averages, over the inferred concepts, the best rate any given URI earns among that concept's
   * rated URIs, with unmatched concepts counting as zero. Two concepts, one rating a shared URI
   * 0.8 and one sharing nothing, give 0.4; an empty set on either side gives 0.
   */
  public static double measureSemanticSimilarity(Set<InferredConcept> concepts, Set<URI> parts) {
    double rate = 0D;

    if (!concepts.isEmpty() && !parts.isEmpty()) {
      double globalRate = 0D;

      for (InferredConcept concept : concepts) {
        Set<RatedURI> uris = concept.getRatedSemanticConcepts();
        double maxRate = 0D;

        for (URI uri : parts) {
          // Matching relies on RatedURIImpl equality with the bare URI; the inner scan then finds
          // the stored entry to read its rate.
          RatedURIImpl ratedUri = new RatedURIImpl(uri);
          if (uris.contains(ratedUri)) {
            for (RatedURI u : uris) {
              if (u.equals(ratedUri)) {
                maxRate = Math.max(maxRate, u.getRate());
                break;
              }
            }
          }
        }
        globalRate += maxRate;
      }
      rate = globalRate / concepts.size();
    }
    return rate;
  }

  /**
   * Grades the score: zero is FAIL; an uncovered matched tree gives PLUGIN and multiplies by
   * pluginRate; an uncovered service tree gives SUBSUMES, or PLUGIN_SUBSUMES if both, and
   * multiplies by subsumesRate. Rate 0.8 with both factors 0.5 and both sides uncovered yields
   * PLUGIN_SUBSUMES at 0.2.
   */
  public static RatedSemanticElement measureElementSimilarity(InferredElement serviceElement,
      SemanticElement matchedElement, double subsumesRate, double pluginRate) {
    RatedSemanticElement ratedSemanticElement = new RatedSemanticElementImpl();

    if (serviceElement != null && matchedElement != null) {
      // Seeding every flattened element with zero lets later lookups unbox a value for any
      // element; a nonzero entry marks an element that matched.
      Map<SemanticElement, Double> rates = new HashMap<SemanticElement, Double>();
      for (SemanticElement part : ServiceUtil.getFlattenElements(matchedElement)) {
        rates.put(part, 0D);
      }

      Map<InferredElement, Double> calcRates = new HashMap<InferredElement, Double>();
      for (InferredElement part : ServiceUtil.getFlattenElements(serviceElement)) {
        calcRates.put(part, 0D);
      }

      Set<InferredElement> visited = new HashSet<InferredElement>();
      visited.add(serviceElement);

      double rate =
          measureElementSimilarity(serviceElement, matchedElement, rates, calcRates, visited);
      double coefRate = 1D;

      if (rate == 0D) {
        ratedSemanticElement.setCoverage(DegreeOfMatch.FAIL);
      } else {
        if (!isCoverageAcceptable(matchedElement, rates)) {
          ratedSemanticElement.setCoverage(DegreeOfMatch.PLUGIN);
          coefRate = pluginRate;
        }
        if (!isCoverageAcceptable(serviceElement, calcRates)) {
          if (ratedSemanticElement.getCoverage() != DegreeOfMatch.PLUGIN) {
            ratedSemanticElement.setCoverage(DegreeOfMatch.SUBSUMES);
          } else {
            ratedSemanticElement.setCoverage(DegreeOfMatch.PLUGIN_SUBSUMES);
          }
          coefRate *= subsumesRate;
        }
        // A factor of 1 also leaves the coefficient at 1, so any grade set above is then replaced
        // by EXACT.
        if (coefRate == 1D) {
          ratedSemanticElement.setCoverage(DegreeOfMatch.EXACT);
        }
      }
      ratedSemanticElement.setRate(rate * coefRate);
    }

    return ratedSemanticElement;
  }

  /**
   * Rates this element by its best-matching flattened part and records that score for both
   * elements. Unless the score is 1, it also averages the children's scores and returns the higher
   * of the two.
   */
  private static double measureElementSimilarity(InferredElement serviceElement,
      SemanticElement matchedElement, Map<SemanticElement, Double> rates,
      Map<InferredElement, Double> calcRates, Set<InferredElement> visited) {
    double rate = 0D;
    SemanticElement matching = null;

    for (SemanticElement part : ServiceUtil.getFlattenElements(matchedElement)) {
      double partRate =
          measureSemanticSimilarity(serviceElement.getInferedSemanticConcepts(),
              part.getSemanticConcepts());
      // Strict comparison keeps the first part on ties and records nothing when every part scores
      // zero.
      if (partRate > rate) {
        matching = part;
        rate = partRate;
      }
    }
    if (matching != null) {
      rates.put(matching, rate);
      calcRates.put(serviceElement, rate);
    }

    double childRate = 0;

    if (serviceElement.hasChildElement() && rate != 1D) {
      Double[] childRates = new Double[serviceElement.getChildElements().size()];
      int i = 0;
      for (InferredElement part : serviceElement.getChildElements()) {
        // Children already scored, and children on the current path, reuse their stored value,
        // which breaks cycles; removing from visited afterwards means it guards only the active
        // path.
        if (calcRates.get(part) == 0D && !visited.contains(part)) {
          visited.add(part);
          childRates[i++] =
              measureElementSimilarity(part, matchedElement, rates, calcRates, visited);
          visited.remove(part);
        } else {
          childRates[i++] = calcRates.get(part);
        }
      }
      // Children scored 1, 0 and 0.5 average 0.5, which replaces the element's own score only if
      // higher.
      childRate = VectorUtil.average(childRates);
    }
    rate = Math.max(rate, childRate);

    return rate;
  }

  private static <E extends GenericElement<E>> boolean isCoverageAcceptable(E serviceElement,
      Map<E, Double> rate) {
    return isCoverageAcceptable(serviceElement, rate, new HashSet<E>());
  }

  /**
   * An element is covered when it has a nonzero score, or when it has children that are all
   * covered; a zero-scored leaf, or a zero-scored element met again through a cycle, is not
   * covered.
   */
  private static <E extends GenericElement<E>> boolean isCoverageAcceptable(E serviceElement,
      Map<E, Double> rate, Set<E> visited) {
    if (rate.get(serviceElement) != 0D) {
      return true;
    }

    if (serviceElement.hasChildElement() && !visited.contains(serviceElement)) {
      visited.add(serviceElement);
      for (E part : serviceElement.getChildElements()) {
        if (!isCoverageAcceptable(part, rate, visited)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  /**
   * EXACT maps the two QNames directly; SUBSUMES retries each service child against the whole
   * required element, PLUGIN retries each required child, PLUGIN_SUBSUMES does both, and FAIL maps
   * nothing.
   */
  public static Map<QName, QName> findElementMatchings(InferredElement serviceElement,
      SemanticElement requiredElement) {
    return findElementMatchings(serviceElement, requiredElement, new HashSet<QName>());
  }

  private static Map<QName, QName> findElementMatchings(InferredElement serviceElement,
      SemanticElement requiredElement, Set<QName> visited) {
    Map<QName, QName> matchings = new HashMap<QName, QName>();

    // Only the grade is used here, and factors of 0.5 never change the grade, so the rate is
    // ignored.
    RatedSemanticElement ratedElement =
        measureElementSimilarity(serviceElement, requiredElement, 0.5, 0.5);

    // visited is shared by the whole recursion and never cleared, so each QName is explored once;
    // later putAll results overwrite earlier ones with the same key.
    visited.add(serviceElement.getElementQName());
    visited.add(requiredElement.getElementQName());

    if (ratedElement.getCoverage().equals(DegreeOfMatch.FAIL)) {
      return matchings;
    }

    if (ratedElement.getCoverage().equals(DegreeOfMatch.EXACT)) {
      matchings.put(serviceElement.getElementQName(), requiredElement.getElementQName());
    } else {

      if (ratedElement.getCoverage().equals(DegreeOfMatch.SUBSUMES)
          || ratedElement.getCoverage().equals(DegreeOfMatch.PLUGIN_SUBSUMES)) {
        for (InferredElement part : serviceElement.getChildElements()) {
          if (!visited.contains(part.getElementQName())) {
            matchings.putAll(findElementMatchings(part, requiredElement, visited));
          }
        }
      }

      if (ratedElement.getCoverage().equals(DegreeOfMatch.PLUGIN)
          || ratedElement.getCoverage().equals(DegreeOfMatch.PLUGIN_SUBSUMES)) {
        for (SemanticElement part : requiredElement.getChildElements()) {
          if (!visited.contains(part.getElementQName())) {
            matchings.putAll(findElementMatchings(serviceElement, part, visited));
          }
        }
      }

    }

    return matchings;
  }
}
