/*
 * Handles a failed preview load by logging the throwable's message under the IBG-BR tag, then
 * sending the held view back.
 */
package app.bugreport.preview;

import consumer.EventConsumer;

import logging.SdkLog;

public final class PreviewErrorConsumer implements EventConsumer {

    public final PreviewView2 view;

    public PreviewErrorConsumer(PreviewView2 previewView) {
        this.view = previewView;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        StringBuilder sb = new StringBuilder();
        sb.append("Error: ");
        // A throwable with no message is written as "null" by StringBuilder.
        sb.append(th.getMessage());
        sb.append(", while previewing bitmap");
        SdkLog.error("IBG-BR", sb.toString());
        this.view.goBack();
    }
}
