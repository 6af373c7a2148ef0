/*
 * Lists the countries that offer a given document type. getCountries parses the bundled
 * supported-documents resource and keeps entries for that type that have a valid use case. It then
 * matches them to CountryCode constants, fills in each matched constant's codes and names, and
 * returns the constants sorted by display name. Both raw resources are read and parsed again on
 * every call, and the constants are updated in place.
 */
package com.ixsafen.android.sdk.capture.internal.ui.countryselection;

import com.google.gson.Gson;
import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.utils.CountryCode;
import com.ixsafen.android.sdk.capture.utils.RawResourceReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.q_2;
import kotlin.text.k_2;

import app.util5.AppUtils;

public final class GetCountriesForDocumentTypeUseCase {
    private final Gson gson;
    private final RawResourceReader resourceReader;

    public GetCountriesForDocumentTypeUseCase(RawResourceReader rawResourceReader, Gson gson) {
        AppUtils.checkParameterIsNotNull(rawResourceReader, "resourceReader");
        AppUtils.checkParameterIsNotNull(gson, "gson");
        this.resourceReader = rawResourceReader;
        this.gson = gson;
    }

    public final List<CountryCode> getCountries(DocumentType documentType) {
        AppUtils.checkParameterIsNotNull(documentType, "selectedDocumentType");
        String readRawResourceId = this.resourceReader.read$ixsafen_capture_sdk_core_release(R.raw.ixsafen_supported_documents);
        SupportedDocumentResponse supportedDocumentResponse = (SupportedDocumentResponse) this.gson.fromJson(readRawResourceId, SupportedDocumentResponse.class);
        // Holds only documents of the requested type whose getHasValidUseCase() is true. If none
        // qualify, the country list comes back empty.
        ArrayList arrayList = new ArrayList();
        for (Object obj : supportedDocumentResponse.getData()) {
            if (((SupportedDocument) obj).getDocumentType() == documentType && ((SupportedDocument) obj).getHasValidUseCase()) {
                arrayList.add(obj);
            }
        }
        String readRawResourceId2 = this.resourceReader.read$ixsafen_capture_sdk_core_release(R.raw.ixsafen_country_code_native_name_map);
        // Maps alpha-3 codes to native names, read later for each matched country.
        Map map = (Map) this.gson.fromJson(readRawResourceId2, Map.class);
        CountryCode[] values = CountryCode.values();
        ArrayList arrayList2 = new ArrayList();
        // The constants are walked in declaration order, but the final sort makes that order
        // irrelevant to the result.
        for (CountryCode countryCode : values) {
            Iterator it = arrayList.iterator();
            Object obj2;
            while (true) {
                if (!it.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it.next();
                // The first filtered document whose alpha-2 code matches the constant's name by
                // k_2.F wins, so later duplicates in the resource are ignored.
                if (k_2.F(((SupportedDocument) obj2).getCountryCodeAlpha2(), countryCode.name())) {
                    break;
                }
            }
            SupportedDocument supportedDocument = (SupportedDocument) obj2;
            if (supportedDocument != null) {
                // These setters change the shared enum constant itself, so every holder of that
                // constant sees the values from the latest call.
                countryCode.setAlpha3$ixsafen_capture_sdk_core_release(supportedDocument.getCountryCodeAlpha3());
                countryCode.setEnglishName$ixsafen_capture_sdk_core_release(supportedDocument.getCountryEnglishName());
                AppUtils.requireNotNullWithSuffix(map, "countryNativeNames");
                // String.valueOf turns a missing map entry into the text "null" rather than
                // failing.
                countryCode.setNativeName$ixsafen_capture_sdk_core_release(String.valueOf(map.get(supportedDocument.getCountryCodeAlpha3())));
            } else {
                // A country with no matching document becomes null and is skipped by the check
                // below.
                countryCode = null;
            }
            if (countryCode != null) {
                arrayList2.add(countryCode);
            }
        }
        return q_2.j0(arrayList2, new GetCountriesForDocumentTypeUseCase$getCountries$$inlined$sortedBy$1());
    }
}
