package mappers

import com.cyrelio.network.model.directions.DirectionsDTO
import directions.Directions
import directions.Distance
import directions.Duration2
import directions.Leg
import directions.OverviewPolyline
import directions.Route

/** The routes of a Directions API answer, each with its legs and overview polyline, in order. */
fun DirectionsDTO.toDirections(): Directions =
    Directions(
        routes.map { route ->
            Route(
                route.legs.map { leg ->
                    Leg(Distance(leg.distance.text, leg.distance.value), Duration2(leg.duration.text, leg.duration.value))
                },
                OverviewPolyline(route.overviewPolyline.points)
            )
        }
    )
