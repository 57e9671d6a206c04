// Stand-in for Ecliptic Seasons.
package com.teamtea.eclipticseasons.api.constant.biome;

public enum Humidity { ARID, DRY, AVERAGE, MOIST, HUMID }
