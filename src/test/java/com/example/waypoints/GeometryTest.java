/*
 * Pins the Geometry helpers with worked values, including the sector edges and a locale whose
 * decimal separator is a comma.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.waypoints.client.Geometry;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class GeometryTest {
    @Test
    void bearingFollowsTheGamesYaw() {
        assertEquals(0, Geometry.bearingDegrees(0, 0, 0, 5));
        assertEquals(90, Geometry.bearingDegrees(0, 0, -5, 0));
        assertEquals(180, Geometry.bearingDegrees(0, 0, 0, -5));
        assertEquals(-90, Geometry.bearingDegrees(0, 0, 5, 0));
    }

    @Test
    void relativeWrapsAnUnwrappedYawInto180() {
        // (0 - 725 + 180) % 360 is -185, lifted to 175, minus 180 gives -5.
        assertEquals(-5, Geometry.relativeDegrees(0, 725));
        assertEquals(40, Geometry.relativeDegrees(0, -400));
        assertEquals(-180, Geometry.relativeDegrees(90, -90));
    }

    @Test
    void arrowsChangeAtTheSectorEdges() {
        // Math.round takes -0.5 up to 0 and 0.5 up to 1, so each sector owns its lower edge.
        assertEquals("↑", Geometry.arrowFor(-22.5));
        assertEquals("↗", Geometry.arrowFor(22.5));
        assertEquals("↓", Geometry.arrowFor(-180));
    }

    @Test
    void distanceIsInMetresBelow1000AndKilometresFrom1000() {
        // A German default locale would print a decimal comma if formatDistance did not pass
        // Locale.ROOT.
        Locale.setDefault(Locale.GERMANY);
        assertEquals("999 m", Geometry.formatDistance(999.4));
        assertEquals("1.0 km", Geometry.formatDistance(1000));
    }
}
