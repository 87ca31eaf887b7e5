// Stand-in for net.minecraft.world.damagesource.DamageType: a damage kind, known here by its registry key only.
package net.minecraft.world.damagesource;

public class DamageType {
}
