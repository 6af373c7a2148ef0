/*
 * Declares the vouchers query selection as a connection: vouchers(after, first) selects edges,
 * then node. Each node carries name, expiresAt, claimedAt and the text of its total price. The
 * static block builds the lists from total up to root, since each field gets its child list
 * through selections(). getRoot on INSTANCE returns the top list.
 */
package com.cyrelio.network.model.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.cyrelio.network.model.graphql.type.Price;
import com.cyrelio.network.model.graphql.type.Timestamp;
import com.cyrelio.network.model.graphql.type.Voucher;
import com.cyrelio.network.model.graphql.type.VoucherEdge;
import com.cyrelio.network.model.graphql.type.VouchersConnection;
import com.instabug.library.logging.d_2;

import java.util.List;

public final class VouchersQuerySelections {
    public static final VouchersQuerySelections INSTANCE;
    private static final List<CompiledSelection> root;
    private static final List<CompiledSelection> total;
    private static final List<CompiledSelection> node;
    private static final List<CompiledSelection> edges;
    private static final List<CompiledSelection> vouchers;

    static {
        VouchersQuerySelections instance = new VouchersQuerySelections();
        INSTANCE = instance;
        // Only text is selected from this Price. The cancelFee selections in the booking queries
        // also ask for amount.
        total = d_2.s(new CompiledField.Builder("text", new CompiledNotNullType(CompiledGraphQL.CompiledStringType)).build());
        // expiresAt and claimedAt are nullable Timestamps, so a voucher may lack either one. name
        // and total are required.
        node = d_2.t(new CompiledField[]{new CompiledField.Builder("name", new CompiledNotNullType(CompiledGraphQL.CompiledStringType)).build(), new CompiledField.Builder("expiresAt", Timestamp.Companion.getType()).build(), new CompiledField.Builder("claimedAt", Timestamp.Companion.getType()).build(), new CompiledField.Builder("total", new CompiledNotNullType(Price.Companion.getType())).selections(total).build()});
        edges = d_2.s(new CompiledField.Builder("node", new CompiledNotNullType(Voucher.Companion.getType())).selections(node).build());
        // edges is a non-null list of non-null VoucherEdge items, each with one required node.
        vouchers = d_2.s(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(VoucherEdge.Companion.getType())))).selections(edges).build());
        // after and first come from variables of the same names. This selection asks for no cursor
        // or page-info fields.
        root = d_2.s(new CompiledField.Builder("vouchers", new CompiledNotNullType(VouchersConnection.Companion.getType())).arguments(d_2.t(new CompiledArgument[]{new CompiledArgument.Builder("after", new CompiledVariable("after")).build(), new CompiledArgument.Builder("first", new CompiledVariable("first")).build()})).selections(vouchers).build());
    }

    public final List<CompiledSelection> getRoot() {
        return root;
    }

    private VouchersQuerySelections() {
    }
}
