/*
 * Converts the VouchersQuery response between JSON and its model classes, with one nested adapter
 * per level. Data holds vouchers, Vouchers holds a list of edges, each Edge holds a node, each
 * Node carries name, expiresAt, claimedAt and a Total, and Total holds a text string. Reading
 * descends through these adapters, each nested level wrapped in ObjectAdapter, which opens and
 * closes that JSON object around the inner adapter. Writing follows the same path with a fixed
 * field order. Every adapter is a stateless singleton reached through INSTANCE.
 */
package com.cyrelio.network.model.graphql.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.cyrelio.network.model.graphql.VouchersQuery;
import com.instabug.library.logging.d_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util5.AppUtils;

/**
 * Holder only; all reading and writing is done by the nested adapter classes.
 */
public final class VouchersQuery_ResponseAdapter {
  public static final VouchersQuery_ResponseAdapter INSTANCE =  new VouchersQuery_ResponseAdapter();

  private VouchersQuery_ResponseAdapter() {

  }

  public static final class Data implements Adapter<VouchersQuery.Data> {
    public static final Data INSTANCE =  new Data();

    /**
     * Names matched by selectName; the loop in fromJson treats position 0 as the vouchers key.
     */
    private static final List<String> RESPONSE_NAMES = d_2.s("vouchers");

    public final List<String> getRESPONSE_NAMES() {
      return RESPONSE_NAMES;
    }

    private Data() {

    }

    @Override
    public VouchersQuery.Data fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) throws IOException {
      AppUtils.checkParameterIsNotNull(jsonReader, "reader");
      AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
      VouchersQuery.Vouchers vouchers = null;

      // Loops while the next key is the vouchers entry; a repeated vouchers key replaces the
      // earlier object, so the last one wins. Any other result ends the loop.
      while((jsonReader.selectName(RESPONSE_NAMES)) == 0) {
        vouchers = (VouchersQuery.Vouchers)new ObjectAdapter<>(Vouchers.INSTANCE, false).fromJson(jsonReader, customScalarAdapters);
      }

      // A body such as {} leaves vouchers null here, and it passes through requireNotNull before
      // Data is built.
      AppUtils.requireNotNull(vouchers);
      return new VouchersQuery.Data(vouchers);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, VouchersQuery.Data data) throws IOException {
      AppUtils.checkParameterIsNotNull(jsonWriter, "writer");
      AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
      AppUtils.checkParameterIsNotNull(data, "value");
      // Writes only the field name and its object; the braces around Data come from whoever wraps
      // this adapter, such as an ObjectAdapter.
      jsonWriter.name("vouchers");
      new ObjectAdapter<>(Vouchers.INSTANCE, false).toJson(jsonWriter, customScalarAdapters, data.getVouchers());
    }
  }

  public static final class Vouchers implements Adapter<VouchersQuery.Vouchers> {
    public static final Vouchers INSTANCE =  new Vouchers();

    private static final List<String> RESPONSE_NAMES = d_2.s("edges");

    public final List<String> getRESPONSE_NAMES() {
      return RESPONSE_NAMES;
    }

    private Vouchers() {

    }

    @Override
    public VouchersQuery.Vouchers fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) throws IOException {
      AppUtils.checkParameterIsNotNull(jsonReader, "reader");
      AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
      List<VouchersQuery.Edge> edges = null;

      while((jsonReader.selectName(RESPONSE_NAMES)) == 0) {
        // Each array element is read as a nested JSON object through the Edge adapter.
        Adapter<VouchersQuery.Edge> nullableEdgeAdapter = (Adapter<VouchersQuery.Edge>)new ObjectAdapter<>(Edge.INSTANCE, false);
        jsonReader.beginArray();
        // A fresh list is made for each edges key, so a duplicated key drops the earlier elements;
        // an empty array [] gives an empty list, not null.
        ArrayList<VouchersQuery.Edge> newEdges = new ArrayList();
        edges = newEdges;
        while(jsonReader.hasNext()) {
          edges.add(nullableEdgeAdapter.fromJson(jsonReader, customScalarAdapters));
        }
        // endArray has to follow the inner loop so the reader has left the array before the next
        // selectName call.
        jsonReader.endArray();
      }

      // edges stays null only when no edges key appeared at all; an empty list is a non-null value
      // here.
      AppUtils.requireNotNull(edges);
      return new VouchersQuery.Vouchers(edges);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, VouchersQuery.Vouchers vouchers) throws IOException {
      AppUtils.checkParameterIsNotNull(jsonWriter, "writer");
      AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
      AppUtils.checkParameterIsNotNull(vouchers, "value");
      jsonWriter.name("edges");
      Adapter<VouchersQuery.Edge> expr = (Adapter<VouchersQuery.Edge>)new ObjectAdapter<>(Edge.INSTANCE, false);
      // The edge list is checked before beginArray, so the check runs before any array output is
      // started.
      List it = vouchers.getEdges();
      AppUtils.checkParameterIsNotNull(it, "value");
      jsonWriter.beginArray();
      Iterator edgeIterator = it.iterator();

      // Elements are written in list order, each as its own object through Edge; an empty list
      // writes [].
      while(edgeIterator.hasNext()) {
        VouchersQuery.Edge edge = (VouchersQuery.Edge)edgeIterator.next();
        expr.toJson(jsonWriter, customScalarAdapters, edge);
      }

      jsonWriter.endArray();
    }
  }

  public static final class Edge implements Adapter<VouchersQuery.Edge> {
    public static final Edge INSTANCE =  new Edge();

    private static final List<String> RESPONSE_NAMES = d_2.s("node");

    public final List<String> getRESPONSE_NAMES() {
      return RESPONSE_NAMES;
    }

    private Edge() {

    }

    @Override
    public VouchersQuery.Edge fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) throws IOException {
      AppUtils.checkParameterIsNotNull(jsonReader, "reader");
      AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
      VouchersQuery.Node node = null;

      // Same single-key loop as Data; a repeated node key keeps the last object.
      while((jsonReader.selectName(RESPONSE_NAMES)) == 0) {
        node = (VouchersQuery.Node)new ObjectAdapter<>(Node.INSTANCE, false).fromJson(jsonReader, customScalarAdapters);
      }

      // An edge object without a node key leaves node null for requireNotNull.
      AppUtils.requireNotNull(node);
      return new VouchersQuery.Edge(node);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, VouchersQuery.Edge edge) throws IOException {
      AppUtils.checkParameterIsNotNull(jsonWriter, "writer");
      AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
      AppUtils.checkParameterIsNotNull(edge, "value");
      jsonWriter.name("node");
      new ObjectAdapter<>(Node.INSTANCE, false).toJson(jsonWriter, customScalarAdapters, edge.getNode());
    }
  }

  public static final class Node implements Adapter<VouchersQuery.Node> {
    public static final Node INSTANCE =  new Node();

    /**
     * Positions matter: the switch in fromJson maps 0 to 3 onto name, expiresAt, claimedAt and
     * total, so reordering these strings reassigns fields.
     */
    private static final List<String> RESPONSE_NAMES = d_2.t(new String[]{"name", "expiresAt", "claimedAt", "total"});

    public final List<String> getRESPONSE_NAMES() {
      return RESPONSE_NAMES;
    }

    private Node() {

    }

    @Override
    public VouchersQuery.Node fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) throws IOException {
      AppUtils.checkParameterIsNotNull(jsonReader, "reader");
      AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
      String name = null;
      Object expiresAt = null;
      Object claimedAt = null;
      VouchersQuery.Total total = null;

      // Keys may arrive in any order or repeat, and the last value wins; any selectName result
      // other than 0 to 3 falls to the default branch, which builds the node.
      while(true) {
        switch(jsonReader.selectName(RESPONSE_NAMES)) {
          case 0:
            name = (String) Adapters.StringAdapter.fromJson(jsonReader, customScalarAdapters);
            break;
          case 1:
            // NullableAnyAdapter accepts any JSON value or null, so expiresAt and claimedAt stay
            // untyped Objects.
            expiresAt = (Object) Adapters.NullableAnyAdapter.fromJson(jsonReader, customScalarAdapters);
            break;
          case 2:
            claimedAt = (Object) Adapters.NullableAnyAdapter.fromJson(jsonReader, customScalarAdapters);
            break;
          case 3:
            total = (VouchersQuery.Total)new ObjectAdapter<>(Total.INSTANCE, false).fromJson(jsonReader, customScalarAdapters);
            break;
          default:
            // Only name and total go through requireNotNull; a node holding just name and total
            // yields null for both expiresAt and claimedAt.
            AppUtils.requireNotNull(name);
            AppUtils.requireNotNull(total);
            return new VouchersQuery.Node(name, expiresAt, claimedAt, total);
        }
      }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, VouchersQuery.Node node) throws IOException {
      AppUtils.checkParameterIsNotNull(jsonWriter, "writer");
      AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
      AppUtils.checkParameterIsNotNull(node, "value");
      jsonWriter.name("name");
      Adapters.StringAdapter.toJson(jsonWriter, customScalarAdapters, node.getName());
      jsonWriter.name("expiresAt");
      // One NullableAnyAdapter reference serves both untyped fields, expiresAt and claimedAt.
      NullableAdapter<Object> expiresAtAdapterAnyAdapterAny = Adapters.NullableAnyAdapter;
      expiresAtAdapterAnyAdapterAny.toJson(jsonWriter, customScalarAdapters, node.getExpiresAt());
      jsonWriter.name("claimedAt");
      expiresAtAdapterAnyAdapterAny.toJson(jsonWriter,customScalarAdapters, node.getClaimedAt());
      jsonWriter.name("total");
      // total is written last, as a nested object through the Total adapter.
      new ObjectAdapter<>(Total.INSTANCE, false).toJson(jsonWriter, customScalarAdapters, node.getTotal());
    }
  }

  public static final class Total implements Adapter<VouchersQuery.Total> {
    public static final Total INSTANCE =  new Total();

    private static final List<String> RESPONSE_NAMES = d_2.s("text");

    public final List<String> getRESPONSE_NAMES() {
      return RESPONSE_NAMES;
    }

    private Total() {

    }

    @Override
    public VouchersQuery.Total fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) throws IOException {
      AppUtils.checkParameterIsNotNull(jsonReader, "reader");
      AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
      String text = null;

      // Reads the single text key; a repeated text key overwrites the earlier string.
      while((jsonReader.selectName(RESPONSE_NAMES)) == 0) {
        text = (String) Adapters.StringAdapter.fromJson(jsonReader, customScalarAdapters);
      }

      AppUtils.requireNotNull(text);
      return new VouchersQuery.Total(text);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, VouchersQuery.Total total) throws IOException {
      AppUtils.checkParameterIsNotNull(jsonWriter, "writer");
      AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
      AppUtils.checkParameterIsNotNull(total, "value");
      jsonWriter.name("text");
      Adapters.StringAdapter.toJson(jsonWriter, customScalarAdapters, total.getText());
    }
  }
}
