/*
 * Produces the English language entries for challenges, powerups, hiding spot requirements,
 * question categories, questions, minimap click actions, screens, toasts and commands.
 * generateTranslations is the one callback that fills the TranslationBuilder. Most entries go
 * through small private helpers that ask a game object for its own translation key and pair it
 * with English text, so those keys are never typed out here. Question answers reuse the question's
 * key with a dotted suffix, and one overload produces all three strings of a distance question.
 * Fabric's builder throws on a key added twice, so every key and suffix combination here must be
 * distinct.
 */
package com.welnoza.hideandseek.datagen;

import com.welnoza.hideandseek.client.screen.MinimapWidget;
import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.common.game.hiding.HidingSpotRequirement;
import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.common.game.question.Question;
import com.welnoza.hideandseek.core.ModChallenges;
import com.welnoza.hideandseek.core.ModPowerups;
import com.welnoza.hideandseek.core.ModQuestions;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

public class ModLangGen extends FabricLanguageProvider {
    public ModLangGen(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder) {
        // Challenges
        this.challenge(translationBuilder, ModChallenges.BONE_MEAL_PLANT, "Bone Meal a Plant");
        this.challenge(translationBuilder, ModChallenges.BREAK_IRON_TOOL, "Break an Iron Tool");
        this.challenge(translationBuilder, ModChallenges.BREED_ANIMALS, "Breed Animals");
        this.challenge(translationBuilder, ModChallenges.CATCH_FISH, "Catch a Fish");
        this.challenge(translationBuilder, ModChallenges.CREATE_GOLEM, "Create a Golem");
        this.challenge(translationBuilder, ModChallenges.DYE_SOMETHING, "Dye Something");
        this.challenge(translationBuilder, ModChallenges.GET_GLAZED_TERRACOTTA, "Get Glazed Terracotta");
        this.challenge(translationBuilder, ModChallenges.GET_POISONED, "Get Poisoned");
        this.challenge(translationBuilder, ModChallenges.HATCH_BABY_CHICKEN, "Hatch a Baby Chicken");
        this.challenge(translationBuilder, ModChallenges.IGNITE_TNT, "Ignite TNT");
        this.challenge(translationBuilder, ModChallenges.LIGHT_NETHER_PORTAL, "Light a Nether Portal");
        this.challenge(translationBuilder, ModChallenges.MAKE_MUD, "Make Mud");
        this.challenge(translationBuilder, ModChallenges.MINE_DIAMONDS, "Mine Diamonds");
        this.challenge(translationBuilder, ModChallenges.SHARE_BOAT, "Share a Boat with a Mob");
        this.challenge(translationBuilder, ModChallenges.SURVIVE_100_BLOCK_FALL, "Survive a 100 Block Fall");
        this.challenge(translationBuilder, ModChallenges.TAME_ANIMAL, "Tame an Animal");
        this.challenge(translationBuilder, ModChallenges.TOUCH_BEDROCK, "Touch Bedrock");
        this.challenge(translationBuilder, ModChallenges.WRITE_BOOK, "Write and Sign a Book");
        // Powerups
        this.powerup(translationBuilder, ModPowerups.THREE_MINUTE_BONUS, "3 Minute Bonus");
        this.powerup(translationBuilder, ModPowerups.FIVE_MINUTE_BONUS, "5 Minute Bonus");
        this.powerup(translationBuilder, ModPowerups.TEN_MINUTE_BONUS, "10 Minute Bonus");
        this.powerup(translationBuilder, ModPowerups.CANCEL_NEXT_QUESTION, "Cancel Next Question");
        translationBuilder.add("powerup.challenge", "Challenge: %s");
        translationBuilder.add("powerup.use_tooltip", "Activate with [%s]");
        // Requirements
        this.requirement(translationBuilder, HidingSpotRequirement.ON_GROUND, "On Ground");
        this.requirement(translationBuilder, HidingSpotRequirement.DRY, "Dry");
        this.requirement(translationBuilder, HidingSpotRequirement.ABOVE_SEA_LEVEL, "Above Sea Level");
        this.requirement(translationBuilder, HidingSpotRequirement.NEAR_SKY_LIGHT, "Near Sky Light");
        // Question categories
        this.questionCategory(translationBuilder, Question.Category.COMPARING, "Comparing");
        this.questionCategory(translationBuilder, Question.Category.DISTANCE, "Distance");
        this.questionCategory(translationBuilder, Question.Category.OBSERVATION, "Observation");
        this.questionCategory(translationBuilder, Question.Category.TASK, "Task");
        translationBuilder.add("question.category.reward", "Draw %1$s, Pick %2$s");
        // Questions
        this.question(translationBuilder, ModQuestions.Z_COMPARISON, "Are you north or south of me?");
        this.question(translationBuilder, ModQuestions.Z_COMPARISON, ".north", "%1$s is north of z=%2$s");
        this.question(translationBuilder, ModQuestions.Z_COMPARISON, ".south", "%1$s is south of z=%2$s");
        this.question(translationBuilder, ModQuestions.Z_COMPARISON, ".exact", "%1$s is at z=%2$s");
        this.question(translationBuilder, ModQuestions.X_COMPARISON, "Are you east or west of me?");
        this.question(translationBuilder, ModQuestions.X_COMPARISON, ".east", "%1$s is east of x=%2$s");
        this.question(translationBuilder, ModQuestions.X_COMPARISON, ".west", "%1$s is west of x=%2$s");
        this.question(translationBuilder, ModQuestions.X_COMPARISON, ".exact", "%1$s is at x=%2$s");
        this.question(translationBuilder, ModQuestions.Y_COMPARISON, "Are you below or above me?");
        this.question(translationBuilder, ModQuestions.Y_COMPARISON, ".below", "%1$s is below y=%2$s");
        this.question(translationBuilder, ModQuestions.Y_COMPARISON, ".above", "%1$s is above y=%2$s");
        this.question(translationBuilder, ModQuestions.Y_COMPARISON, ".exact", "%1$s is at y=%2$s");
        this.question(translationBuilder, ModQuestions.STANDING_ON_SAME_BLOCK_TYPE, "Are you standing on the same type of block as me?");
        this.question(translationBuilder, ModQuestions.STANDING_ON_SAME_BLOCK_TYPE, ".yes", "%1$s is standing on %2$s");
        this.question(translationBuilder, ModQuestions.STANDING_ON_SAME_BLOCK_TYPE, ".no", "%1$s is not standing on %2$s");
        this.question(translationBuilder, ModQuestions.IN_SAME_BIOME_TYPE, "Are you in the same type of biome as me?");
        this.question(translationBuilder, ModQuestions.IN_SAME_BIOME_TYPE, ".yes", "%1$s is in a %2$s biome");
        this.question(translationBuilder, ModQuestions.IN_SAME_BIOME_TYPE, ".no", "%1$s is not in a %2$s biome");
        this.question(translationBuilder, ModQuestions.NEAR_SAME_MOB_TYPE, "Are the mobs nearest to you and I of the same type?");
        this.question(translationBuilder, ModQuestions.NEAR_SAME_MOB_TYPE, ".fail", "%1$s didn't have a mob near them when they asked %2$s if the mobs nearest to them was of the same type");
        this.question(translationBuilder, ModQuestions.NEAR_SAME_MOB_TYPE, ".yes", "The mob nearest to %1$s is %2$s");
        this.question(translationBuilder, ModQuestions.NEAR_SAME_MOB_TYPE, ".no", "The mob nearest to %1$s is not %2$s");
        this.question(translationBuilder, ModQuestions.DISTANCE_500, 500);
        this.question(translationBuilder, ModQuestions.DISTANCE_250, 250);
        this.question(translationBuilder, ModQuestions.DISTANCE_100, 100);
        this.question(translationBuilder, ModQuestions.DISTANCE_50, 50);
        this.question(translationBuilder, ModQuestions.DISTANCE_25, 25);
        this.question(translationBuilder, ModQuestions.SKY_ABOVE, "Is the sky visible above you?");
        this.question(translationBuilder, ModQuestions.SKY_ABOVE, ".yes", "The sky is visible above %1$s");
        this.question(translationBuilder, ModQuestions.SKY_ABOVE, ".no", "The sky is not visible above %1$s");
        this.question(translationBuilder, ModQuestions.IN_STRUCTURE, "Are you inside a structure?");
        this.question(translationBuilder, ModQuestions.IN_STRUCTURE, ".yes", "%1$s is inside a structure");
        this.question(translationBuilder, ModQuestions.IN_STRUCTURE, ".no", "%1$s is not inside a structure");
        this.question(translationBuilder, ModQuestions.ON_LEAVES, "Are you standing on leaves?");
        this.question(translationBuilder, ModQuestions.ON_LEAVES, ".leaf_litter", "%1$s is standing on leaf litter");
        this.question(translationBuilder, ModQuestions.ON_LEAVES, ".yes", "%1$s is standing on leaves");
        this.question(translationBuilder, ModQuestions.ON_LEAVES, ".no", "%1$s is not standing on leaves");
        // The 4-block range appears only as literal text, in the prompt and in both answers.
        // Changing it means editing all three strings of each near-water, lava, snow and flower
        // question.
        this.question(translationBuilder, ModQuestions.NEAR_WATER, "Is there water nearby? (within 4 blocks)");
        this.question(translationBuilder, ModQuestions.NEAR_WATER, ".yes", "%1$s is near water (within 4 blocks)");
        this.question(translationBuilder, ModQuestions.NEAR_WATER, ".no", "%1$s is not near water (within 4 blocks)");
        this.question(translationBuilder, ModQuestions.NEAR_LAVA, "Is there lava nearby? (within 4 blocks)");
        this.question(translationBuilder, ModQuestions.NEAR_LAVA, ".yes", "%1$s is near lava (within 4 blocks)");
        this.question(translationBuilder, ModQuestions.NEAR_LAVA, ".no", "%1$s is not near lava (within 4 blocks)");
        this.question(translationBuilder, ModQuestions.NEAR_SNOW, "Is there snow nearby? (within 4 blocks)");
        this.question(translationBuilder, ModQuestions.NEAR_SNOW, ".yes", "%1$s is near snow (within 4 blocks)");
        this.question(translationBuilder, ModQuestions.NEAR_SNOW, ".no", "%1$s is not near snow (within 4 blocks)");
        this.question(translationBuilder, ModQuestions.NEAR_FLOWER, "Are there flowers nearby? (within 4 blocks)");
        this.question(translationBuilder, ModQuestions.NEAR_FLOWER, ".yes", "%1$s is near flowers (within 4 blocks)");
        this.question(translationBuilder, ModQuestions.NEAR_FLOWER, ".no", "%1$s is not near flowers (within 4 blocks)");
        this.question(translationBuilder, ModQuestions.IN_BLOCK_LIGHT, "Are you in light emitted from a block?");
        this.question(translationBuilder, ModQuestions.IN_BLOCK_LIGHT, ".yes", "%1$s is in light emitted from a block");
        this.question(translationBuilder, ModQuestions.IN_BLOCK_LIGHT, ".no", "%1$s is not in light emitted from a block");
        this.question(translationBuilder, ModQuestions.BREAK_BLOCK, "Break a Block");
        this.question(translationBuilder, ModQuestions.BREAK_BLOCK, ".success", "%1$s broke a block");
        this.question(translationBuilder, ModQuestions.PLACE_GRASS_BLOCK, "Place a Grass Block");
        this.question(translationBuilder, ModQuestions.PLACE_GRASS_BLOCK, ".success", "%1$s placed a Grass Block");
        this.question(translationBuilder, ModQuestions.PLACE_STONE, "Place Stone");
        this.question(translationBuilder, ModQuestions.PLACE_STONE, ".success", "%1$s placed Stone");
        this.question(translationBuilder, ModQuestions.PLACE_SAND, "Place Sand");
        this.question(translationBuilder, ModQuestions.PLACE_SAND, ".success", "%1$s placed Sand");
        this.question(translationBuilder, ModQuestions.PLACE_GRAVEL, "Place Gravel");
        this.question(translationBuilder, ModQuestions.PLACE_GRAVEL, ".success", "%1$s placed Gravel");
        this.question(translationBuilder, ModQuestions.USE_FIRE_CHARGE, "Use a Fire Charge");
        this.question(translationBuilder, ModQuestions.USE_FIRE_CHARGE, ".success", "%1$s used a Fire Charge");
        this.question(translationBuilder, ModQuestions.USE_FIREWORK_ROCKET, "Use a Firework Rocket");
        this.question(translationBuilder, ModQuestions.USE_FIREWORK_ROCKET, ".success", "%1$s used a Firework Rocket");
        this.question(translationBuilder, ModQuestions.SPAWN_BEE, "Spawn a Bee");
        this.question(translationBuilder, ModQuestions.SPAWN_BEE, ".success", "%1$s spawned a Bee");
        this.question(translationBuilder, ModQuestions.SPAWN_CHICKEN, "Spawn a Chicken");
        this.question(translationBuilder, ModQuestions.SPAWN_CHICKEN, ".success", "%1$s spawned a Chicken");
        this.question(translationBuilder, ModQuestions.SPAWN_COW, "Spawn a Cow");
        this.question(translationBuilder, ModQuestions.SPAWN_COW, ".success", "%1$s spawned a Cow");
        this.question(translationBuilder, ModQuestions.SPAWN_PIG, "Spawn a Pig");
        this.question(translationBuilder, ModQuestions.SPAWN_PIG, ".success", "%1$s spawned a Pig");
        this.question(translationBuilder, ModQuestions.SPAWN_RABBIT, "Spawn a Rabbit");
        this.question(translationBuilder, ModQuestions.SPAWN_RABBIT, ".success", "%1$s spawned a Rabbit");
        // Question feedback
        translationBuilder.add("question.already_chosen", "You've already asked this question, so the hider will draw and pick twice as many powerups!");
        translationBuilder.add("question.in_progress", "Hider is currently answering a question!");
        translationBuilder.add("question.challenge_active", "You can't ask questions with a challenge active!");
        translationBuilder.add("question.cooldown", "Please wait, questions are on cooldown!");
        translationBuilder.add("question.hiding_timer_paused", "Timer is paused until hider completes this task!");
        // Click Actions
        this.clickAction(translationBuilder, MinimapWidget.ClickAction.NONE, "None");
        this.clickAction(translationBuilder, MinimapWidget.ClickAction.TELEPORT, "Teleport");
        this.clickAction(translationBuilder, MinimapWidget.ClickAction.DRAW, "Draw");
        this.clickAction(translationBuilder, MinimapWidget.ClickAction.ERASE, "Erase");
        // Client translations
        translationBuilder.add("hideandseek.queue.title", "Queue");
        translationBuilder.add("hideandseek.queue.join", "Join");
        translationBuilder.add("hideandseek.queue.leave", "Leave");
        translationBuilder.add("hideandseek.queue.start", "Start");
        translationBuilder.add("hideandseek.hider_hiding.title", "Hiding");
        translationBuilder.add("hideandseek.hider_hiding.submit_hiding_spot", "I'm Ready!");
        translationBuilder.add("hideandseek.hider_hiding.invalid_hiding_spot", "Your hiding spot does not meet all requirements!");
        translationBuilder.add("hideandseek.hider_seeking.title", "Hiding");
        translationBuilder.add("hideandseek.seeker_seeking.title", "Seeking");
        translationBuilder.add("hideandseek.seeker_seeking.tab.minimap", "Minimap");
        translationBuilder.add("hideandseek.seeker_seeking.tab.clues", "Clues");
        translationBuilder.add("hideandseek.seeker_seeking.tab.questions", "Questions");
        translationBuilder.add("hideandseek.seeker_seeking.no_clues.0", "No clues yet!");
        translationBuilder.add("hideandseek.seeker_seeking.no_clues.1", "Collect clues by asking questions from the Questions tab.");
        translationBuilder.add("hideandseek.minimap.teleport", "Click to teleport here");
        translationBuilder.add("hideandseek.minimap.add_waypoint", "Click to place waypoint here");
        translationBuilder.add("hideandseek.minimap.challenge_active", "You cannot teleport while a challenge is active!");
        translationBuilder.add("hideandseek.minimap.cooldown", "Teleport on cooldown!");
        translationBuilder.add("hideandseek.minimap.select_start", "Left click to select first point");
        translationBuilder.add("hideandseek.minimap.select_end", "Left click complete selection; right click to cancel");
        translationBuilder.add("hideandseek.hider_announcement.hider", "Hider");
        translationBuilder.add("hideandseek.hider_announcement.seekers", "Seekers");
        translationBuilder.add("hideandseek.hider_announcement.countdown.0", "Hiding begins...");
        translationBuilder.add("hideandseek.hider_announcement.countdown.1", "Now!");
        translationBuilder.add("hideandseek.powerup_reward.title", "Pick Powerups");
        translationBuilder.add("hideandseek.powerup_reward.reward", "Pick %s Powerups");
        translationBuilder.add("hideandseek.powerup_reward.reward_one", "Pick 1 Powerup");
        translationBuilder.add("hideandseek.powerup_reward.pick_powerup", "Choose powerups to add to your hand");
        translationBuilder.add("hideandseek.powerup_reward.discard_one", "You'll need to discard 1 powerup from your hand");
        translationBuilder.add("hideandseek.powerup_reward.discard", "You'll need to discard %s powerups from your hand");
        translationBuilder.add("hideandseek.powerup_reward.confirm", "Confirm");
        translationBuilder.add("hideandseek.play_powerup.title", "Play Powerup");
        translationBuilder.add("hideandseek.play_powerup.query", "Activate this powerup?");
        // Toasts/popups
        translationBuilder.add("hideandseek.challenge.complete", "Challenge Completed!");
        translationBuilder.add("hideandseek.hider_caught", "Hider Caught!");
        translationBuilder.add("hideandseek.seeking_phase_announcement.seeker", "Hider is Hiding");
        translationBuilder.add("hideandseek.seeking_phase_announcement_subtitle.seeker", "Start Seeking!");
        translationBuilder.add("hideandseek.seeking_phase_announcement.hider", "Hiding Spot Selected");
        translationBuilder.add("hideandseek.seeking_phase_announcement_subtitle.hider", "The search begins!");
        translationBuilder.add("hideandseek.question_canceled", "Question Canceled!");
        translationBuilder.add("hideandseek.play_powerup", "Powerup Activated!");
        translationBuilder.add("hideandseek.time_bonus", "Time Bonus");
        translationBuilder.add("hideandseek.seeker_death", "You died! Hider gets a powerup.");
        // Commands
        translationBuilder.add("command.hideandseek.component_not_found", "Component for command not found in world");
    }

    private void challenge(TranslationBuilder builder, class_5321<Challenge> challengeKey, String name) {
        builder.add(challengeKey.zine$getTranslationKey(), name);
    }

    private void requirement(TranslationBuilder builder, HidingSpotRequirement requirement, String name) {
        builder.add(requirement.translationKey(), name);
    }

    private void questionCategory(TranslationBuilder builder, Question.Category category, String name) {
        builder.add(category.getTranslationKey(), name);
    }

    private void question(TranslationBuilder builder, Question question, String name) {
        builder.add(question.getTranslationKey(), name);
    }

    private void question(TranslationBuilder builder, Question question, String postfix, String name) {
        builder.add(question.getTranslationKey() + postfix, name);
    }

    private void question(TranslationBuilder builder, Question question, int distance) {
        this.question(builder, question, "Are you within "+distance+" blocks of me?");
        this.question(builder, question, ".yes", "%1$s is within "+distance+" blocks of x=%2$s, z=%3$s");
        this.question(builder, question, ".no", "%1$s is not within "+distance+" blocks of x=%2$s, z=%3$s");
    }

    private void clickAction(TranslationBuilder builder, MinimapWidget.ClickAction clickAction, String name) {
        builder.add(clickAction.getTranslationKey(), name);
    }

    private void powerup(TranslationBuilder builder, Powerup powerup, String name) {
        builder.add(powerup.getTranslationKey(), name);
    }


}
