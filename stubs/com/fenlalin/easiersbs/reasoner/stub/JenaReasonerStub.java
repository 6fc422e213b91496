/*
 * STAND-IN: not part of the library. The reasoner engine is handed in by the library's caller;
 * this small Reasoner, used by the example and the tests only, loads a Turtle ontology with
 * Apache Jena and answers from the rdfs:subClassOf closure of Jena's transitive reasoner.
 */
package com.fenlalin.easiersbs.reasoner.stub;

import com.fenlalin.easiersbs.reasoner.api.engine.Reasoner;

import java.net.URI;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.jena.rdf.model.InfModel;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.reasoner.ReasonerRegistry;
import org.apache.jena.riot.RDFDataMgr;
import org.apache.jena.vocabulary.RDFS;

/**
 * A stand-in {@link Reasoner} over a Turtle ontology file, for the example and
 * the tests.
 */
public class JenaReasonerStub implements Reasoner {

    private final InfModel model;

    /**
     * @param ontologyFile path of the Turtle file to load
     */
    public JenaReasonerStub(final String ontologyFile) {
        model = ModelFactory.createInfModel(
                ReasonerRegistry.getTransitiveReasoner(),
                RDFDataMgr.loadModel(ontologyFile));
    }

    @Override
    public Set<URI> getSuperConcepts(final URI concept) {
        final Resource resource = model.getResource(concept.toString());
        return toURIs(model.listObjectsOfProperty(resource, RDFS.subClassOf)
                .toList(), concept);
    }

    @Override
    public Set<URI> getSubConcepts(final URI concept) {
        final Resource resource = model.getResource(concept.toString());
        return toURIs(model.listSubjectsWithProperty(RDFS.subClassOf, resource)
                .toList(), concept);
    }

    private static Set<URI> toURIs(final List<? extends RDFNode> nodes,
            final URI concept) {
        final Set<URI> uris = new LinkedHashSet<URI>();
        for (final RDFNode node : nodes) {
            if (node.isURIResource()) {
                uris.add(URI.create(node.asResource().getURI()));
            }
        }
        uris.remove(concept);
        return uris;
    }
}
