// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// The customer's documents: invoices and their PDF (accountservice/Customer/invoices, accountservice/Customer/document/{id}),
// documents sent to customer support (POST accountservice/Customer/document) and the organisation's questions, such as
// which documents may be sent (accountservice/organisation/{id}/question/{language}?type=).
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DocumentRoutes {

    private static final List<String> UPLOADABLE_TYPES = List.of("application/pdf", "image/jpeg", "image/png", "image/gif");

    private DocumentRoutes() {
    }

    static void register(Router router, StubData data) {
        router.add("GET", "accountservice/Customer/invoices", true, request -> invoices(request, data));
        router.add("GET", "accountservice/Customer/document/{documentId}", true, request -> document(request, data));
        router.add("POST", "accountservice/Customer/document", true, request -> upload(request, data));
        router.add("GET", "accountservice/organisation/{organisationId}/question/{language}", true, request -> question(request, data));
    }

    /** InvoiceDTOs of the account's customer, the newest first. */
    private static Router.Reply invoices(Router.Request request, StubData data) {
        List<StubData.Invoice> invoices = new ArrayList<>();
        for (StubData.Invoice invoice : data.invoices) {
            if (invoice.customerId == request.account.customerId) {
                invoices.add(invoice);
            }
        }
        invoices.sort((first, second) -> second.invoiceDate.compareTo(first.invoiceDate));
        JsonArray list = new JsonArray();
        for (StubData.Invoice invoice : invoices) {
            JsonObject json = new JsonObject();
            json.addProperty("Id", invoice.id);
            json.addProperty("InvoiceNumber", invoice.invoiceNumber);
            json.addProperty("InvoiceDate", invoice.invoiceDate + ".000");
            json.addProperty("Amount", invoice.amount);
            json.addProperty("DocumentId", invoice.documentId);
            list.add(json);
        }
        JsonObject result = new JsonObject();
        result.add("ResultList", list);
        result.addProperty("TotalResults", list.size());
        return Router.Reply.ok(result);
    }

    /**
     * DocumentDTO of one of the customer's invoices: a one-page PDF that states the invoice, Base64; while the document is
     * not made yet its data is empty. Another customer's document or an unknown one is 404.
     */
    private static Router.Reply document(Router.Request request, StubData data) {
        String documentId = request.params.get("documentId");
        for (StubData.Invoice invoice : data.invoices) {
            if (invoice.documentId.equals(documentId) && invoice.customerId == request.account.customerId) {
                String text = String.format(Locale.ROOT, "Invoice %s of %s: EUR %.2f", invoice.invoiceNumber,
                        invoice.invoiceDate.substring(0, 10), invoice.amount);
                JsonObject json = new JsonObject();
                json.addProperty("DocumentType", "Invoice");
                json.addProperty("MimeType", "application/pdf");
                json.addProperty("Data", invoice.documentReady ? Base64.getEncoder().encodeToString(pdf(text)) : "");
                json.addProperty("FileName", invoice.invoiceNumber + ".pdf");
                json.addProperty("Description", text);
                return Router.Reply.ok(json);
            }
        }
        return Router.Reply.accountError(404, "Document not found");
    }

    /** The answers to the question of ?type= in the path's language (English when it has none); an unknown type is 400. */
    private static Router.Reply question(Router.Request request, StubData data) {
        Map<String, List<StubData.Option>> answers = data.questions.get(request.query.get("type"));
        if (answers == null || !String.valueOf(request.account.organizationId).equals(request.params.get("organisationId"))) {
            return Router.Reply.accountError(400, "Unknown question");
        }
        List<StubData.Option> options = answers.getOrDefault(request.params.get("language"), answers.get("en"));
        JsonArray result = new JsonArray();
        for (StubData.Option option : options) {
            JsonObject json = new JsonObject();
            json.addProperty("Id", option.id);
            json.addProperty("Name", option.name);
            result.add(json);
        }
        return Router.Reply.ok(result);
    }

    /**
     * Body {Document: {DocumentType, MimeType, Data, FileName, Description}} (sent as text/plain): kept for customer support
     * when its type is one of the uploadable document types and its data a PDF or picture of 1 byte to 10 MB.
     */
    private static Router.Reply upload(Router.Request request, StubData data) {
        JsonElement element = request.json().get("Document");
        JsonObject document = element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        boolean knownType = false;
        for (StubData.Option option : data.questions.get("uploadable_documentTypes").get("en")) {
            knownType |= option.id.equals(AccountRoutes.string(document, "DocumentType"));
        }
        byte[] bytes;
        try {
            String base64 = AccountRoutes.string(document, "Data");
            bytes = Base64.getMimeDecoder().decode(base64 == null ? "" : base64);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (!knownType || !UPLOADABLE_TYPES.contains(AccountRoutes.string(document, "MimeType")) || bytes.length == 0
                || bytes.length > 10 * 1024 * 1024) {
            return Router.Reply.accountError(400, "Invalid document");
        }
        request.account.uploadedDocuments.add(document);
        return Router.Reply.empty();
    }

    /** A PDF of one A4 page with one line of text. */
    private static byte[] pdf(String text) {
        String content = "BT /F1 12 Tf 72 760 Td (" + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
