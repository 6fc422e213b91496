package com.fenlalin.easiersbs.registry.service.api.model.generic;

import javax.xml.namespace.QName;
import java.util.Set;

/**
 * A message element of a service profile, possibly holding child elements.
 * 
 * @param <E> the type of the child elements
 */
public interface GenericElement<E extends GenericElement<E>> extends
        GenericPart {

    QName getElementQName();

    void setElementQName(QName elementQName);

    void setName(String name);

    boolean isRequired();

    void setRequired(boolean required);

    /**
     * In GenericElementImpl, a child that loops back to an ancestor still counts here.
     */
    boolean hasChildElement();

    Set<E> getChildElements();

    /**
     * GenericElementImpl keeps children in a set by identity, so adding the same element twice
     * keeps one.
     */
    void addChildElement(GenericElement<E> element);
}
