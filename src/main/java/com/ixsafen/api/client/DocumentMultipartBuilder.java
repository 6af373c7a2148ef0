/*
 * Concrete holder of the shared multipart form helpers, adding no members.
 */
package com.ixsafen.api.client;

public final class DocumentMultipartBuilder extends MultipartSdkBase {
}
