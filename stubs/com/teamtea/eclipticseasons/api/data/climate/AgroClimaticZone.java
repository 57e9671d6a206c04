// Stand-in for Ecliptic Seasons.
package com.teamtea.eclipticseasons.api.data.climate;

public record AgroClimaticZone(String name) {
}
