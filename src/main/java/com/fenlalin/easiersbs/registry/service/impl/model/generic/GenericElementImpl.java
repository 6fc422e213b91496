package com.fenlalin.easiersbs.registry.service.impl.model.generic;

import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericElement;

import javax.xml.namespace.QName;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A plain implementation of {@link GenericElement}. Elements are equal only to
 * themselves, so trees that share or loop back to an element can be walked.
 * 
 * @param <E> the type of the child elements
 */
public class GenericElementImpl<E extends GenericElement<E>> extends
        GenericPartImpl implements GenericElement<E> {

    protected boolean required;

    protected QName elementQName;

    /**
     * A linked set keeps children in insertion order. Because elements compare by identity, it
     * drops only the very same element added twice.
     */
    protected Set<E> childElements = new LinkedHashSet<E>();

    @Override
    public QName getElementQName() {
        return elementQName;
    }

    @Override
    public void setElementQName(final QName elementQName) {
        this.elementQName = elementQName;
    }

    @Override
    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    @Override
    public void setRequired(final boolean required) {
        this.required = required;
    }

    @Override
    public boolean hasChildElement() {
        return !childElements.isEmpty();
    }

    @Override
    public Set<E> getChildElements() {
        return childElements;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addChildElement(final GenericElement<E> element) {
        // The cast is unchecked, so the element's runtime type is not verified when it is stored.
        childElements.add((E) element);
    }
}
