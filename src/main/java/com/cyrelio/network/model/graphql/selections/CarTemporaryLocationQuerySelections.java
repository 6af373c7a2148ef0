/*
 * Builds the selection tree for the car temporary-location query: car(id) selects a non-null
 * temporaryLocation, which selects a single nullable description String. The static block fills
 * temporaryLocation, then car, then root, because each outer field takes the inner list through
 * selections(). getRoot exposes the finished tree via INSTANCE.
 */
package com.cyrelio.network.model.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.cyrelio.network.model.graphql.type.Car;
import com.cyrelio.network.model.graphql.type.CarTemporaryLocation;
import com.instabug.library.logging.d_2;

import java.util.List;

public final class CarTemporaryLocationQuerySelections {
    public static final CarTemporaryLocationQuerySelections INSTANCE;
    private static final List<CompiledSelection> root;
    private static final List<CompiledSelection> temporaryLocation;
    private static final List<CompiledSelection> car;

    static {
        CarTemporaryLocationQuerySelections instance = new CarTemporaryLocationQuerySelections();
        INSTANCE = instance;
        // description lacks CompiledNotNullType, so it can be null even when temporaryLocation is
        // present.
        temporaryLocation = d_2.s(new CompiledField.Builder("description", CompiledGraphQL.CompiledStringType).build());
        car = d_2.s(new CompiledField.Builder("temporaryLocation", new CompiledNotNullType(CarTemporaryLocation.Companion.getType())).selections(temporaryLocation).build());
        // The outer car field is nullable, while the temporaryLocation inside it is not. The id
        // argument is bound to the id variable.
        root = d_2.s(new CompiledField.Builder("car", Car.Companion.getType()).arguments(d_2.s(new CompiledArgument.Builder("id", new CompiledVariable("id")).build())).selections(car).build());
    }

    public final List<CompiledSelection> getRoot() {
        return root;
    }

    private CarTemporaryLocationQuerySelections() {
    }
}
