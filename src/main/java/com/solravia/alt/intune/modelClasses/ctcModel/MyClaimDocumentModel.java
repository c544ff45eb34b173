/*
 * Groups the documents of a submitted claim under one heading; each Document pairs a name with the
 * path it is reached by, and both classes only store what they are given.
 */
package com.solravia.alt.intune.modelClasses.ctcModel;

import java.util.List;

/**
 * The documents of a submitted claim under their heading.
 */
public class MyClaimDocumentModel {

    private String labelName;
    /**
     * Null until setDocumentsList is called; the getter hands back that same list, so callers
     * share it.
     */
    private List<Document> documentsList;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public List<Document> getDocumentsList() {
        return documentsList;
    }

    public void setDocumentsList(List<Document> documentsList) {
        this.documentsList = documentsList;
    }

    /**
     * Static, so a Document is built without any outer MyClaimDocumentModel.
     */
    public static class Document {
        private String documentName;
        private String documentPath;

        public String getDocumentName() {
            return documentName;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public String getDocumentPath() {
            return documentPath;
        }

        public void setDocumentPath(String documentPath) {
            this.documentPath = documentPath;
        }
    }
}
