/*
 * Describes a GraphQL mutation that updates an address, with an optional address type, for the
 * Apollo Kotlin runtime. The runtime takes the id, document and name from the companion constants.
 * It serializes both variables through the variables adapter and parses the reply into nested
 * Data, UpdateAddress and Address objects, with the address fields held in the AddressFields
 * fragment. The fragment text is appended to the document, so the server receives its definition
 * together with the mutation.
 */
package com.cyrelio.network.model.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.cyrelio.network.model.graphql.adapter.UpdateAddressMutation_ResponseAdapter
import com.cyrelio.network.model.graphql.adapter.UpdateAddressMutation_VariablesAdapter
import com.cyrelio.network.model.graphql.fragment.AddressFields
import com.cyrelio.network.model.graphql.selections.UpdateAddressMutationSelections
import com.cyrelio.network.model.graphql.type.AddressInput
import com.cyrelio.network.model.graphql.type.AddressType
import com.cyrelio.network.model.graphql.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Making type an Optional that defaults to Absent keeps a type the caller left out apart from one
 * passed explicitly, while address must always be given.
 */
data class UpdateAddressMutation(val type: Optional<AddressType> = Optional.Absent, val address: AddressInput) : com.apollographql.apollo3.api.Mutation<UpdateAddressMutation.Data> {
    companion object {
        const val OPERATION_ID: String = "8c03e3199ddbf7681249efc97726a70ff95d1a513bdc037aad47e08c9076f647"

        const val OPERATION_DOCUMENT: String =
                "mutation UpdateAddress(${'$'}type: AddressType, ${'$'}address: AddressInput!) { updateAddress(input: { type: ${'$'}type address: ${'$'}address } ) { address { __typename ...AddressFields } } }  fragment AddressFields on Address { street houseNumber houseNumberAddition postalCode city }"

        const val OPERATION_NAME: String = "UpdateAddress"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = UpdateAddressMutation_VariablesAdapter.INSTANCE
            .toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> =
            UpdateAddressMutation_ResponseAdapter.Data.INSTANCE.obj(false)

    /**
     * updateAddress and address are both nullable, so code reading the result has to check for
     * null at each level before it reaches addressFields.
     */
    data class Data(
        val updateAddress: UpdateAddress?,
    ) : com.apollographql.apollo3.api.Mutation.Data

    data class UpdateAddress(
        val address: Address?,
    )

    /**
     * The selected address fields sit in the AddressFields object instead of being copied onto
     * Address, and __typename carries the typename that the document selects.
     */
    data class Address(
        val __typename: String,
        val addressFields: AddressFields,
    )

    override fun rootField(): CompiledField = CompiledField.Builder(
            "data",
            Mutation.type
    )
            .selections(UpdateAddressMutationSelections.INSTANCE.root)
            .build()
}
