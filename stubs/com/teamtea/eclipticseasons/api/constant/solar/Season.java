// Stand-in for Ecliptic Seasons.
package com.teamtea.eclipticseasons.api.constant.solar;

public enum Season { SPRING, SUMMER, AUTUMN, WINTER }
