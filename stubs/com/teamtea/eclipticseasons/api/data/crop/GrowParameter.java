// Stand-in for Ecliptic Seasons.
package com.teamtea.eclipticseasons.api.data.crop;

public record GrowParameter(float grow_chance, float death_chance) {
}
