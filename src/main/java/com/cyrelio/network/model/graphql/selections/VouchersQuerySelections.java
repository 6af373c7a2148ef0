package com.cyrelio.network.model.graphql.selections;

import android.support.v4.media.b_2;

import com.apollographql.apollo3.api.i_2;
import com.apollographql.apollo3.api.j_2;
import com.apollographql.apollo3.api.l_2;
import com.apollographql.apollo3.api.m_2;
import com.cyrelio.network.model.graphql.type.Price;
import com.cyrelio.network.model.graphql.type.Timestamp;
import com.cyrelio.network.model.graphql.type.Voucher;
import com.cyrelio.network.model.graphql.type.VoucherEdge;
import com.cyrelio.network.model.graphql.type.VouchersConnection;
import com.instabug.library.logging.d_2;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Nesting is vouchers → edges → node → name, expiresAt, claimedAt and total → text. Each list is
 * named for the field whose children it holds, so total holds text.
 */
public final class VouchersQuerySelections {
    public static final VouchersQuerySelections INSTANCE;
    private static final List<b_2> root;
    private static final List<b_2> total;
    private static final List<b_2> node;
    private static final List<b_2> edges;
    private static final List<b_2> vouchers;

    static {
        VouchersQuerySelections instance = new VouchersQuerySelections();
        INSTANCE = instance;
        // Built leaf first: total, node, edges, vouchers, root. Java rejects reading a blank
        // static final before assignment, so this order cannot be reversed.
        total = d_2.s(new j_2("text", l_2.a(l_2.a), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE));
        node = d_2.t(new j_2[]{new j_2("name", l_2.a(l_2.a), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("expiresAt", Timestamp.Companion.getType(), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("claimedAt", Timestamp.Companion.getType(), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("total", l_2.a(Price.Companion.getType()), EmptyList.INSTANCE, EmptyList.INSTANCE, total)});
        edges = d_2.s(new j_2("node", l_2.a(Voucher.Companion.getType()), EmptyList.INSTANCE, EmptyList.INSTANCE, node));
        vouchers = d_2.s(new j_2("edges", l_2.a(new m_2(l_2.a(VoucherEdge.Companion.getType()))), EmptyList.INSTANCE, EmptyList.INSTANCE, edges));
        // Arguments are "after" then "first", each named twice, as key and as value string.
        root = d_2.s(new j_2("vouchers", l_2.a(VouchersConnection.Companion.getType()), EmptyList.INSTANCE, d_2.t(new i_2[]{new i_2("after", new androidx.appcompat.app.l_2("after")), new i_2("first", new androidx.appcompat.app.l_2("first"))}), vouchers));
    }

    public final List<b_2> getRoot() {
        return root;
    }

    private VouchersQuerySelections() {
    }
}
