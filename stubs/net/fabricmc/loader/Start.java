// The start: plays Fabric Loader and a Minecraft server with one local client in one JVM, driven by typed lines.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import com.welnoza.hideandseek.client.screen.HiderHidingScreen;
import com.welnoza.hideandseek.client.screen.HiderSeekingScreen;
import com.welnoza.hideandseek.client.screen.PlayPowerupScreen;
import com.welnoza.hideandseek.client.screen.PowerupRewardScreen;
import com.welnoza.hideandseek.client.screen.QueueScreen;
import com.welnoza.hideandseek.client.screen.SeekerSeekingScreen;
import com.welnoza.hideandseek.core.ModRegistries;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientWorldEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_332;
import net.minecraft.class_329;
import net.minecraft.class_3300;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_635;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_742;
import net.minecraft.class_745;
import net.minecraft.class_746;
import net.minecraft.class_7157;
import net.minecraft.class_7225;
import net.minecraft.class_7733;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.world.WorldComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.world.WorldComponentInitializer;

public final class Start {
    private static boolean modsLoaded;

    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = new class_3218(this.server);
    public final class_310 client = class_310.method_1551();
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    // Every payload sent to a player, in order, as it was decoded on arrival.
    public final List<Sent> sent = new ArrayList<>();
    private final PrintStream out;

    public record Sent(class_3222 player, class_8710 payload) {
    }

    public Start(PrintStream out) {
        this.out = out;
        loadMods();
        this.server.setOverworld(this.world);
        WorldComponentFactoryRegistry.INSTANCE.attach(this.world);
        CommandRegistrationCallback.EVENT.invoker().register(this.dispatcher, class_7157.of(class_7225.class_7874.global()), class_2170.class_5364.ALL);
        this.registerVanillaCommands(class_7157.of(class_7225.class_7874.global()));
        ServerPlayNetworking.delivery = (player, payload) -> {
            this.sent.add(new Sent(player, payload));
            this.out.println("-> " + player.method_7334().getName() + " " + payload.method_56479().id() + " " + payload);
            if (this.client.field_1724 != null && player.method_5667().equals(this.client.field_1724.method_5667())) {
                ClientPlayNetworking.receive(payload);
            }
        };
        ClientPlayNetworking.delivery = payload -> {
            class_3222 player = this.localPlayer();
            if (player != null) {
                ServerPlayNetworking.receive(player, payload);
            }
        };
        class_638 clientWorld = new class_638();
        this.client.field_1724 = null;
        this.client.method_1507(null);
        this.client.setNetworkHandler(new class_634());
        ClientLoginConnectionEvents.DISCONNECT.invoker().onLoginDisconnect(new class_635(), this.client);
        ClientLoginConnectionEvents.INIT.invoker().onLoginStart(new class_635(), this.client);
        this.client.field_1687 = clientWorld;
        ClientWorldEvents.AFTER_CLIENT_WORLD_CHANGE.invoker().afterWorldChange(this.client, clientWorld);
    }

    // Reads fabric.mod.json and calls its entry points once per JVM: main, cardinal-components, client.
    private static synchronized void loadMods() {
        if (modsLoaded) {
            return;
        }
        modsLoaded = true;
        JsonObject entrypoints = readModJson().getAsJsonObject("entrypoints");
        for (Object entrypoint : entrypoints(entrypoints, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints(entrypoints, "cardinal-components")) {
            if (entrypoint instanceof WorldComponentInitializer initializer) {
                initializer.registerWorldComponentFactories(WorldComponentFactoryRegistry.INSTANCE);
            }
            if (entrypoint instanceof EntityComponentInitializer initializer) {
                initializer.registerEntityComponentFactories(EntityComponentFactoryRegistry.INSTANCE);
            }
        }
        for (Object entrypoint : entrypoints(entrypoints, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        ResourceManagerHelper.get(class_3264.field_14188).reload(class_3300.BLANK);
    }

    static JsonObject readModJson() {
        try (var in = Start.class.getResourceAsStream("/fabric.mod.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
    }

    static List<Object> entrypoints(JsonObject entrypoints, String name) {
        List<Object> instances = new ArrayList<>();
        if (entrypoints.has(name)) {
            for (JsonElement className : entrypoints.getAsJsonArray(name)) {
                try {
                    instances.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entry point " + className, e);
                }
            }
        }
        return instances;
    }

    // Connects a player; the first one is the local client's player.
    public class_3222 connect(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(this.world, name, uuid);
        player.method_5814(0.5, this.world.method_8624(net.minecraft.class_2902.class_2903.field_13202, 0, 0), 0.5);
        this.world.method_8649(player);
        this.server.getPlayers().add(player);
        class_638 clientWorld = this.client.field_1687;
        class_742 clientPlayer;
        if (this.client.field_1724 == null) {
            clientPlayer = this.client.field_1724 = new class_746(clientWorld, player.method_7334(), this.client.method_1562());
        } else {
            clientPlayer = new class_745(clientWorld, player.method_7334());
        }
        clientWorld.method_18456().add(clientPlayer);
        this.client.method_1562().addPlayerListEntry(new class_640(player.method_7334()));
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, payload -> ServerPlayNetworking.send(player, payload), this.server);
        return player;
    }

    public class_3222 player(String name) {
        return this.server.getPlayer(name);
    }

    public class_3222 localPlayer() {
        return this.client.field_1724 == null ? null : this.server.getPlayer(this.client.field_1724.method_7334().getName());
    }

    // Runs a command line (without the slash) as a player, or as the console when player is null; returns its result or throws its syntax error.
    public int command(class_3222 player, String line) throws CommandSyntaxException {
        class_2168 source = player == null ? class_2168.console(this.server) : class_2168.of(this.server, player);
        return this.dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
    }

    // Advances the server, then the client, by the given number of ticks.
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            this.server.tick();
            WorldComponentFactoryRegistry.INSTANCE.tick(this.world);
            for (class_742 clientPlayer : this.client.field_1687.method_18456()) {
                class_3222 player = this.server.getPlayer(clientPlayer.method_7334().getName());
                if (player != null) {
                    clientPlayer.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
                }
            }
            ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(this.client.field_1687);
            if (this.client.field_1755 != null) {
                this.client.field_1755.method_25393();
            }
        }
    }

    // Opens a screen on the local client, standing in for the inventory key.
    public void open(class_437 screen) {
        this.client.method_1507(screen);
    }

    // Presses the widget of the open screen whose label is the given text; false if there is none.
    public boolean press(String label) {
        class_437 screen = this.client.field_1755;
        if (screen == null) {
            return false;
        }
        for (class_339 widget : List.copyOf(screen.children())) {
            if (widget.field_22764 && widget.field_22763 && widget.method_25369().getString().equals(label)) {
                return widget.method_25402(widget.method_46426() + widget.method_25368() / 2.0, widget.method_46427() + widget.method_25364() / 2.0, 0);
            }
        }
        return false;
    }

    // What the open screen and the HUD draw, as lines of text.
    public List<String> draw() {
        var window = this.client.method_22683();
        class_332 ctx = new class_332(window.method_4486(), window.method_4502());
        new class_329(this.client).render(ctx, ignoreFreeze -> 1.0F);
        if (this.client.field_1755 != null) {
            this.client.field_1755.method_25394(ctx, -1, -1, 0);
        }
        return ctx.drawnText;
    }

    // The vanilla commands that give the jobs their input: tp, setblock, summon.
    private void registerVanillaCommands(class_7157 registryAccess) {
        this.dispatcher.register(class_2170.method_9247("tp")
                .then(class_2170.method_9244("target", class_2186.method_9305())
                        .then(class_2170.method_9244("x", FloatArgumentType.floatArg())
                                .then(class_2170.method_9244("y", FloatArgumentType.floatArg())
                                        .then(class_2170.method_9244("z", FloatArgumentType.floatArg())
                                                .executes(ctx -> {
                                                    class_2186.method_9315(ctx, "target").method_5814(FloatArgumentType.getFloat(ctx, "x"), FloatArgumentType.getFloat(ctx, "y"), FloatArgumentType.getFloat(ctx, "z"));
                                                    return 1;
                                                }))))));
        this.dispatcher.register(class_2170.method_9247("setblock")
                .then(class_2170.method_9244("x", IntegerArgumentType.integer())
                        .then(class_2170.method_9244("y", IntegerArgumentType.integer())
                                .then(class_2170.method_9244("z", IntegerArgumentType.integer())
                                        .then(class_2170.method_9244("block", class_7733.method_45603(registryAccess, class_7924.field_41254))
                                                .executes(ctx -> {
                                                    class_2338 pos = new class_2338(IntegerArgumentType.getInteger(ctx, "x"), IntegerArgumentType.getInteger(ctx, "y"), IntegerArgumentType.getInteger(ctx, "z"));
                                                    return this.world.method_8501(pos, class_7733.method_45602(ctx, "block", class_7924.field_41254).comp_349().method_9564()) ? 1 : 0;
                                                }))))));
        this.dispatcher.register(class_2170.method_9247("summon")
                .then(class_2170.method_9244("entity", class_7733.method_45603(registryAccess, class_7924.ENTITY_TYPE))
                        .then(class_2170.method_9244("x", FloatArgumentType.floatArg())
                                .then(class_2170.method_9244("y", FloatArgumentType.floatArg())
                                        .then(class_2170.method_9244("z", FloatArgumentType.floatArg())
                                                .executes(ctx -> {
                                                    @SuppressWarnings("unchecked")
                                                    class_1308 mob = new class_1308((class_1299<? extends class_1308>) class_7733.method_45602(ctx, "entity", class_7924.ENTITY_TYPE).comp_349(), this.world);
                                                    mob.method_5814(FloatArgumentType.getFloat(ctx, "x"), FloatArgumentType.getFloat(ctx, "y"), FloatArgumentType.getFloat(ctx, "z"));
                                                    return this.world.method_8649(mob) ? 1 : 0;
                                                }))))));
    }

    // The mod's screens by name: queue, hider_hiding, hider_seeking, seeker_seeking, powerup_reward, play_powerup <powerup id>.
    private static class_437 screen(String name) {
        String[] words = name.split(" ");
        return switch (words[0]) {
            case "queue" -> new QueueScreen();
            case "hider_hiding" -> new HiderHidingScreen();
            case "hider_seeking" -> new HiderSeekingScreen();
            case "seeker_seeking" -> new SeekerSeekingScreen();
            case "powerup_reward" -> new PowerupRewardScreen();
            case "play_powerup" -> new PlayPowerupScreen(ModRegistries.POWERUP.get(class_2960.method_60654(words[1])));
            default -> throw new IllegalArgumentException("No screen " + name);
        };
    }

    public static void main(String[] args) throws Exception {
        Start start = new Start(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            try {
                start.run(line);
            } catch (CommandSyntaxException e) {
                System.out.println("! " + e.getMessage());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
    }

    // One typed line: connect <name> | as <name|console> <command> | tick [n] | open <screen> | press <label> | show
    public void run(String line) throws CommandSyntaxException {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "connect" -> this.connect(rest);
            case "as" -> {
                String[] parts = rest.split(" ", 2);
                class_3222 player = parts[0].equals("console") ? null : this.player(parts[0]);
                if (player == null && !parts[0].equals("console")) {
                    throw new IllegalArgumentException("No player " + parts[0]);
                }
                this.out.println("= " + this.command(player, parts[1]));
            }
            case "tick" -> this.tick(rest.isEmpty() ? 1 : Integer.parseInt(rest));
            case "open" -> this.open(screen(rest));
            case "press" -> this.out.println(this.press(rest) ? "pressed " + rest : "! no button " + rest);
            case "show" -> this.draw().forEach(text -> this.out.println("| " + text));
            default -> this.out.println("! unknown line: " + line);
        }
    }
}
