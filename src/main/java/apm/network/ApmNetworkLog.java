/*
 * Carries the details of one network call in public fields that callers set directly, and renders
 * them as a single debug string. Nothing is computed here: the constructor only fixes two
 * defaults, and toString reads the fields in a fixed order.
 */
package apm.network;

import android.support.v4.media.c_2;

import locator.ServiceLocator;

import strings.StringBuilders;

public final class ApmNetworkLog {
    public String connectionType;

    public String errorMessage;

    public String networkProvider;

    public String requestBody;
    public long requestBodySize;
    public String requestContentType;
    public String requestHeaders;
    public int responseCode;
    public String responseBody;
    public long responseBodySize;
    public String responseContentType;
    public String responseHeaders;
    public String userAgent;

    public String url;

    public String method;

    public Long startTime;
    public long startOffset;
    public long totalDuration;
    public int retryCount;
    public boolean isComplete;

    /**
     * Before any setter runs, startOffset reads -1 and method reads "get"; every other field keeps
     * the Java default of null, zero or false.
     */
    public ApmNetworkLog() {
        ServiceLocator.getConfigurationProvider();
        ServiceLocator.getLogger();
        ServiceLocator.getNamedExecutor("network_log_thread_executor");
        this.startOffset = -1L;
        this.method = "get";
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = c_2.e("APMNetworkLog{startTime=");
        sb.append(this.startTime);
        sb.append(", url='");
        StringBuilders.appendAll(sb, this.url, '\'', ", method='");
        StringBuilders.appendAll(sb, this.method, '\'', ", requestHeaders='");
        StringBuilders.appendAll(sb, this.requestHeaders, '\'', ", responseHeaders='");
        StringBuilders.appendAll(sb, this.responseHeaders, '\'', ", requestContentType='");
        StringBuilders.appendAll(sb, this.requestContentType, '\'', ", responseContentType='");
        StringBuilders.appendAll(sb, this.responseContentType, '\'', ", errorMessage='");
        StringBuilders.appendAll(sb, this.errorMessage, '\'', ", totalDuration=");
        sb.append(this.totalDuration);
        sb.append(", responseCode=");
        sb.append(this.responseCode);
        sb.append(", requestBodySize=");
        sb.append(this.requestBodySize);
        sb.append(", responseBodySize=");
        sb.append(this.responseBodySize);
        sb.append(", requestBody='");
        sb.append((String) null);
        sb.append('\'');
        sb.append(", responseBody='");
        sb.append((String) null);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
