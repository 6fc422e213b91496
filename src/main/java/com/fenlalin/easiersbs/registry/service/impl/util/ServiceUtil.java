package com.fenlalin.easiersbs.registry.service.impl.util;

import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericElement;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Helpers for walking service element trees.
 */
public class ServiceUtil {

  /**
   * Returns the element and all its descendants, each once, even where children are shared or
   * loop back.
   */
  public static <E extends GenericElement<E>> Set<E> getFlattenElements(E element) {
    Set<E> elements = new LinkedHashSet<E>();
    addFlattenElements(element, elements);
    return elements;
  }

  private static <E extends GenericElement<E>> void addFlattenElements(E element, Set<E> elements) {
    // add returns false for an element already seen, which stops the walk at shared or looped
    // children. Elements come out in preorder, e.g. tripRequest, destination, departureDate.
    if (elements.add(element)) {
      for (E child : element.getChildElements()) {
        addFlattenElements(child, elements);
      }
    }
  }
}
