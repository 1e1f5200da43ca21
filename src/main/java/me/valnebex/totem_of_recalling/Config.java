/*
 * Defines the server config for the totem: the cost in experience levels, the cooldown and wait
 * times in seconds, the standing-still rule and the smithing re-infusion rule. The static block
 * builds the spec once through the builder's configure, which calls the constructor and returns
 * both the filled instance and the spec. The spec is registered as a SERVER config when the mod is
 * constructed, and the other classes read values through CONFIG. Values are read with get() at the
 * moment of use, and the callers turn seconds into ticks by multiplying by 20.
 */
package me.valnebex.totem_of_recalling;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class Config {
    public static final Config CONFIG;
    public static final ModConfigSpec CONFIG_SPEC;
    static {
        // configure runs Config::new against the builder, so each define call in the constructor
        // adds an entry to the spec it produces; CONFIG and CONFIG_SPEC come from the same run and
        // belong together.
        final Pair<Config, ModConfigSpec> pair = new ModConfigSpec.Builder().configure(Config::new);
        CONFIG = pair.getLeft();
        CONFIG_SPEC = pair.getRight();
    }

    /**
     * Whole levels, not experience points; halved and rounded up when the totem has Draconic
     * Efficiency, e.g. 10 becomes (10 + 1) / 2 = 5.
     */
    public final ModConfigSpec.ConfigValue<Integer> EXP_LEVELS_COST;
    /**
     * Converted to ticks and scaled by the Rift Recovery reduction, e.g. 1200 s at level 2 gives
     * 1200 * 20 * 0.8 = 19200 ticks.
     */
    public final ModConfigSpec.ConfigValue<Integer> COOLDOWN_SECONDS;
    /**
     * Scaled the same way by Blinking; a result of 0 or fewer ticks makes the recall happen at
     * once instead of being queued.
     */
    public final ModConfigSpec.ConfigValue<Integer> WAIT_SECONDS;
    /**
     * Ignored when the held totem has Enderstep; movement is measured from the start position with
     * a tolerance of 0.1 blocks.
     */
    public final ModConfigSpec.ConfigValue<Boolean> REQUIRE_STANDING_STILL;
    /**
     * When true and the player lacks infinite materials, a completed recall sets the ACTIVATED
     * component to false.
     */
    public final ModConfigSpec.ConfigValue<Boolean> REQUIRES_SMITHING;

    public Config(ModConfigSpec.Builder builder) {
        EXP_LEVELS_COST = builder
                .comment("Amount of experience levels it costs to use the totem of recalling. " +
                         "Note there is an enchantment that reduces this cost.")
                .translation("totemofrecalling.config.exp_levels_cost")
                .define("Experience Levels Cost", 10);
        COOLDOWN_SECONDS = builder
                .comment("Base cooldown in seconds after using the totem of recalling. " +
                        "Note: there is an enchantment that reduces this time.")
                .translation("totemofrecalling.config.cooldown_seconds")
                .define("Cooldown Seconds", 1200);
        WAIT_SECONDS = builder
                .comment("Base seconds the player has to wait before teleporting. 0 teleports instantly. " +
                        "Note: there is an enchantment that reduces this time.")
                .translation("totemofrecalling.config.wait_seconds")
                .define("Wait Seconds", 10);
        REQUIRE_STANDING_STILL = builder
                .comment("If true, moving during the wait time cancels the recall. " +
                        "Note: there is an enchantment that removes this requirement.")
                .translation("totemofrecalling.config.require_standing_still")
                .define("Require Standing Still", true);
        REQUIRES_SMITHING = builder
                .comment("If true, the totem becomes inactive after use and must be infused at a " +
                        "smithing table before it can be used again. The infusion item is set by " +
                        "the totemofrecalling:totem_of_recalling_infusion recipe.")
                .translation("totemofrecalling.config.requires_smithing")
                .define("Requires Smithing", true);
    }
}
