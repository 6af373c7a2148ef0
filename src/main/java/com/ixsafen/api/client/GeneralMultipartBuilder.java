/*
 * Concrete MultipartSdkBase that IxsafenApiImpl uses for document, document video and uploadPoa
 * form bodies.
 */
package com.ixsafen.api.client;

public final class GeneralMultipartBuilder extends MultipartSdkBase {
}
