#!/usr/bin/env python3
"""Checks rise.sql against the Kotlin code that reads it.

Usage: python3 src/main/gamedata/check.py   (from the repository root; needs the sqlite3 CLI)

1. Builds the database with `sqlite3 -bail` like app/aapt.sh does.
2. Takes every SQL string passed to rawQuery in SqliteGameDatabase.kt, SqliteGameDatabaseKt.kt
   and LocalizationStore.kt, runs it (LIMIT 1) and checks that the values in each column read
   have the type of the cursor getter (getString/getInt/getDouble) and are not NULL unless the
   code checks isNull.
3. Checks JSON effect columns against model/EFAEffect.kt, enum columns against the model's
   raw values, references between tables, and that every localization id the data implies
   has an English text.
4. Prints which skill targets an armour set plus decorations can reach (no weapon, no charm).
"""
import itertools
import json
import os
import re
import sqlite3
import subprocess
import sys
import tempfile

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), "..", "..", ".."))
SQL = os.path.join(ROOT, "src/main/gamedata/rise.sql")
GAME = os.path.join(ROOT, "src/main/java/com/mivono/redgaugerise/data/game")
KOTLIN = ["SqliteGameDatabase.kt", "SqliteGameDatabaseKt.kt", "LocalizationStore.kt"]

errors = []


def fail(message):
    errors.append(message)


def build():
    path = os.path.join(tempfile.mkdtemp(), "rise.sqlite")
    with open(SQL) as sql:
        subprocess.run(["sqlite3", "-bail", path], stdin=sql, check=True)
    return sqlite3.connect(path)


# --- 1. queries of the Kotlin code -------------------------------------------------------------

LITERAL = re.compile(r'rawQuery\(\s*("""(.*?)"""|"((?:[^"\\]|\\.)*)")', re.S)
GETTER = re.compile(r"c\.get(String|Int|Double)\((\d+)\)")
IS_NULL = re.compile(r"c\.isNull\((\d+)\)")
# Template queries and the arguments they are called with.
TEMPLATES = {
    "$keyColumn": [("armor_craft_material", "armor_name"), ("decoration_craft_material", "decoration_name"),
                   ("rampage_decoration_craft_material", "rampage_decoration_name")],
    "$table": [("item_gather",), ("item_meowcenaries",)],
}


def kotlin_queries():
    for file in KOTLIN:
        source = open(os.path.join(GAME, file)).read()
        matches = list(LITERAL.finditer(source))
        for i, m in enumerate(matches):
            sql = " ".join((m.group(2) if m.group(2) is not None else m.group(3)).split())
            block = source[m.end(): matches[i + 1].start() if i + 1 < len(matches) else len(source)]
            getters = {int(n): kind for kind, n in GETTER.findall(block)}
            nullable = {int(n) for n in IS_NULL.findall(block)}
            if "sharpness_red" in sql:
                # sharpness(offset) reads offset..offset+6 and checks only the first for null.
                for offset in (9, 16):
                    for k in range(7):
                        getters[offset + k] = "Int"
                        nullable.add(offset + k)
            if "$keyColumn" in sql:
                for table, key in TEMPLATES["$keyColumn"]:
                    yield file, sql.replace("$keyColumn", key).replace("$table", table), getters, nullable
            elif "$table" in sql:
                for (table,) in TEMPLATES["$table"]:
                    yield file, sql.replace("$table", table), getters, nullable
            else:
                yield file, sql, getters, nullable


def select_columns(sql):
    cols = re.match(r"SELECT (.*?) FROM ", sql).group(1)
    return [c.strip() for c in cols.split(",")]


def check_queries(db):
    count = 0
    read_tables = set()
    for file, sql, getters, nullable in kotlin_queries():
        count += 1
        table = re.search(r" FROM (\w+)", sql).group(1)
        params = ("en",) if "lang = ?" in sql else ("max_sharpness_total",) if "key = ?" in sql else ()
        try:
            db.execute(sql + " LIMIT 1", params).fetchall()
        except sqlite3.Error as e:
            fail(f"{file}: {sql}: {e}")
            continue
        rows = db.execute(re.sub(r" ORDER BY .*", "", sql), params).fetchall()
        if not rows and table not in EMPTY_TABLES:
            fail(f"{table}: no rows")
        columns = select_columns(sql)
        if max(getters, default=-1) >= len(columns):
            fail(f"{file}: {sql}: getters read {sorted(getters)} of {len(columns)} columns")
        read_tables.add(table)
        for index, kind in getters.items():
            for row in rows:
                value = row[index]
                if value is None:
                    if index not in nullable and not (table == "item" and columns[index] == "category"):
                        fail(f"{table}.{columns[index]}: NULL read with get{kind} and no isNull check")
                    continue
                ok = {"String": str, "Int": int, "Double": (int, float)}[kind]
                if not isinstance(value, ok) or (kind == "Int" and isinstance(value, bool)):
                    fail(f"{table}.{columns[index]}: {value!r} read with get{kind}")
    print(f"queries checked: {count}, tables read: {len(read_tables)}")
    tables = {r[0] for r in db.execute("SELECT name FROM sqlite_master WHERE type = 'table'")}
    for table in sorted(tables - read_tables - {"android_metadata"}):
        fail(f"{table}: not read by the code")


EMPTY_TABLES = {"weapon_switch_axe", "weapon_charge_blade", "weapon_insect_glaive", "weapon_bowgun",
                "weapon_bowgun_ammo"}

# --- 2. JSON effects (model/EFAEffect.kt) -------------------------------------------------------

ELEMENTS = ["none", "fire", "water", "ice", "thunder", "dragon", "poison", "sleep", "paralysis", "blast"]
WEAPON_TYPES = ["great_sword", "long_sword", "sword_and_shield", "dual_blades", "hammer", "hunting_horn", "lance",
                "gunlance", "switch_axe", "charge_blade", "insect_glaive", "light_bowgun", "heavy_bowgun", "bow"]
INT, DOUBLE = "int", "double"
EFFECT_FIELDS = {
    "attackFlat": {"value": INT},
    "attackMultiplier": {"value": DOUBLE, "weaponTypeValues?": "map"},
    "affinity": {"value": INT},
    "critMultiplierBonus": {"value": DOUBLE},
    "postTruncMultiplier": {"value": DOUBLE},
    "elementMultiplier": {"value": DOUBLE},
    "critElementMultiplier": {"value": DOUBLE},
    "elementFlat": {"value": INT},
    "fortify": {"perCart": "map"},
    "onRawHitzone": {"min": INT, "effect": "effect"},
    "onElementHitzone": {"min": INT, "effect": "effect"},
    "onNoActiveElement": {"effect": "effect"},
    "onWeaponElement": {"element": "element", "effect": "effect"},
    "onSpecies": {"species": "species", "effect": "effect"},
    "onWounded": {"effect": "effect"},
    "conditional": {"effect": "effect"},
}


def check_effect(effect, where):
    if not isinstance(effect, dict) or effect.get("kind") not in EFFECT_FIELDS:
        fail(f"{where}: bad effect {effect!r}")
        return
    fields = EFFECT_FIELDS[effect["kind"]]
    names = {f.rstrip("?") for f in fields}
    for key in effect:
        if key != "kind" and key not in names:
            fail(f"{where}: unknown field {key}")
    for field, kind in fields.items():
        optional = field.endswith("?")
        field = field.rstrip("?")
        if field not in effect:
            if not optional:
                fail(f"{where}: {effect['kind']} lacks {field}")
            continue
        value = effect[field]
        if kind == INT and not (isinstance(value, int) and not isinstance(value, bool)):
            fail(f"{where}: {field} must be an integer")
        elif kind == DOUBLE and not isinstance(value, (int, float)):
            fail(f"{where}: {field} must be a number")
        elif kind == "map" and not (isinstance(value, dict) and all(isinstance(v, (int, float)) for v in value.values())):
            fail(f"{where}: {field} must map to numbers")
        elif kind == "element" and value not in ELEMENTS:
            fail(f"{where}: element {value!r}")
        elif kind == "species" and value not in ("wyvern_exploit", "fanged_beast"):
            fail(f"{where}: species {value!r}")
        elif kind == "effect":
            check_effect(value, where)
    if effect["kind"] == "attackMultiplier":
        for key in effect.get("weaponTypeValues", {}):
            if key not in WEAPON_TYPES:
                fail(f"{where}: weaponTypeValues key {key}")
    if effect["kind"] == "fortify" and not set(effect["perCart"]) <= {"1", "2"}:
        fail(f"{where}: perCart keys must be cart counts")


def check_json(db):
    for table, key, column in [("skill_effect", "skill_name || ' ' || level", "effects"),
                               ("item_effect", "name", "effects"),
                               ("rampage_skill_effect", "rampage_skill_name", "effects")]:
        for name, raw in db.execute(f"SELECT {key}, {column} FROM {table}"):
            where = f"{table} {name}"
            try:
                effects = json.loads(raw)
            except ValueError as e:
                fail(f"{where}: {e}")
                continue
            if not isinstance(effects, list):
                fail(f"{where}: not a JSON array")
                continue
            for effect in effects:
                check_effect(effect, where)


# --- 3. value domains and references ------------------------------------------------------------

RANKS = ["village", "low", "high", "master"]
DOMAINS = {
    ("weapon", "type"): WEAPON_TYPES,
    ("weapon", "element"): ELEMENTS,
    ("weapon_recommended_skill", "weapon_type"): WEAPON_TYPES,
    ("weapon_recommended_skill", "category"): ["core_attack", "core_defense", "sharpness", "comfort", "situational",
                                               "styles", "this_hunt"],
    ("skill_preset", "weapon_type"): WEAPON_TYPES,
    ("skill_preset_skill", "weapon_type"): WEAPON_TYPES,
    ("rampage_skill", "apply_rule"): ["None", "ElementNone", "ElementFire", "ElementWater", "ElementIce",
                                      "ElementThunder", "ElementDragon", "ElementPoison", "ElementParalyze",
                                      "ElementSleep", "ElementBomb", "ElementFirstGroup", "ElementNotEqualMain",
                                      "NarwaSeries", "IbushiSeries", "CanEquipTargetBottle"],
    ("armor_set", "rank"): ["low_rank", "high_rank", "master_rank"],
    ("armor", "set_rank"): ["low_rank", "high_rank", "master_rank"],
    ("armor", "part"): ["helm", "chest", "arm", "waist", "leg"],
    ("armor", "gender"): ["both", "male", "female"],
    ("monster_weakness", "status"): ["poison", "sleep", "paralysis", "blast"],
    ("augment_rule", "bonus"): ["attack", "affinity", "element", "status", "sharpness", "rampage_slot_upgrade",
                                "shelling_level"],
    ("augment_element_rule", "bonus"): ["element", "status"],
    ("augment_element_rule", "weapon_class"): ["gs_hammer", "lance_gunlance", "gs", "bow_db", "standard"],
    ("motion_value", "weapon_type"): WEAPON_TYPES,
    ("motion_value", "damage_type"): ["sever", "blunt", "shot"],
    ("weapon_state", "weapon_type"): WEAPON_TYPES,
    ("weapon_state_move", "weapon_type"): WEAPON_TYPES,
    ("weapon_craft", "kind"): ["forge", "upgrade"],
    ("weapon_craft_material", "kind"): ["forge", "upgrade"],
    ("monster_reward", "rank"): RANKS,
    ("monster_reward", "kind"): ["target_reward", "carve", "capture", "part_break", "drop", "palico", "quest_reward"],
    ("quest", "rank"): RANKS,
    ("quest", "drop_rank"): RANKS,
    ("item_gather", "rank"): RANKS,
    ("item_meowcenaries", "rank"): RANKS,
    ("monster", "species"): ["fanged_beast", "flying_wyvern", "piscine_wyvern", "bird_wyvern", "brute_wyvern",
                             "leviathan", "fanged_wyvern", "temnoceran", "amphibian", "elder_dragon"],
}

# (table, column) -> (table, column) it names
REFERENCES = [
    ("skill_effect", "skill_name", "skill", "name"),
    ("weapon_recommended_skill", "skill_name", "skill", "name"),
    ("skill_preset_skill", "skill_name", "skill", "name"),
    ("rampage_skill_effect", "rampage_skill_name", "rampage_skill", "name"),
    ("armor", "set_name", "armor_set", "name"),
    ("armor_skill", "armor_name", "armor", "name"),
    ("armor_skill", "skill_name", "skill", "name"),
    ("armor_slot", "armor_name", "armor", "name"),
    ("weapon_slot", "weapon_name", "weapon", "name"),
    ("weapon_rampage_slot", "weapon_name", "weapon", "name"),
    ("weapon_gunlance", "weapon_name", "weapon", "name"),
    ("weapon_bow", "weapon_name", "weapon", "name"),
    ("weapon_bow_coating", "weapon_name", "weapon_bow", "weapon_name"),
    ("weapon_bow_charge", "weapon_name", "weapon_bow", "weapon_name"),
    ("decoration_skill", "decoration_name", "decoration", "name"),
    ("decoration_skill", "skill_name", "skill", "name"),
    ("rampage_decoration", "rampage_skill_name", "rampage_skill", "name"),
    ("monster_hitzone", "monster_name", "monster", "name"),
    ("monster_weakness", "monster_name", "monster", "name"),
    ("monster_reward", "monster_name", "monster", "name"),
    ("monster_reward", "item_name", "item", "name"),
    ("monster_anomaly_reward", "monster_name", "monster", "name"),
    ("monster_anomaly_reward", "item_name", "item", "name"),
    ("quest_monster", "quest_no", "quest", "quest_no"),
    ("quest_monster", "monster_name", "monster", "name"),
    ("quest_reward", "quest_no", "quest", "quest_no"),
    ("quest_reward", "item_name", "item", "name"),
    ("item_effect", "name", "item", "name"),
    ("item_gather", "item_name", "item", "name"),
    ("item_meowcenaries", "item_name", "item", "name"),
    ("item_combination", "output_item_name", "item", "name"),
    ("item_combination_ingredient", "recipe_no", "item_combination", "recipe_no"),
    ("item_combination_ingredient", "item_name", "item", "name"),
    ("item_trade", "item_name", "item", "name"),
    ("armor_craft", "armor_name", "armor", "name"),
    ("armor_craft_material", "armor_name", "armor", "name"),
    ("armor_craft_material", "item_name", "item", "name"),
    ("weapon_craft", "weapon_name", "weapon", "name"),
    ("weapon_craft", "parent_name", "weapon", "name"),
    ("weapon_craft_material", "item_name", "item", "name"),
    ("decoration_craft_material", "decoration_name", "decoration", "name"),
    ("decoration_craft_material", "item_name", "item", "name"),
    ("rampage_decoration_craft_material", "rampage_decoration_name", "rampage_decoration", "name"),
    ("rampage_decoration_craft_material", "item_name", "item", "name"),
]


def check_data(db):
    for (table, column), allowed in DOMAINS.items():
        for (value,) in db.execute(f"SELECT DISTINCT {column} FROM {table}"):
            if value not in allowed:
                fail(f"{table}.{column}: unknown value {value!r}")
    for table, column, target, target_column in REFERENCES:
        for (value,) in db.execute(f"SELECT DISTINCT {column} FROM {table} WHERE {column} IS NOT NULL "
                                   f"AND {column} NOT IN (SELECT {target_column} FROM {target})"):
            fail(f"{table}.{column}: {value!r} not in {target}.{target_column}")
    # Every level of every skill has an effect row, and no level is above max_level.
    for name, level, max_level in db.execute(
            "SELECT e.skill_name, e.level, s.max_level FROM skill_effect e JOIN skill s ON s.name = e.skill_name"):
        if not 1 <= level <= max_level:
            fail(f"skill_effect {name} level {level} outside 1..{max_level}")
    for name, max_level, n in db.execute("SELECT s.name, s.max_level, (SELECT count(*) FROM skill_effect e "
                                         "WHERE e.skill_name = s.name) FROM skill s"):
        if n != max_level:
            fail(f"skill {name}: {n} effect rows for max level {max_level}")
    for name, level, max_level in db.execute(
            "SELECT a.armor_name, a.level, s.max_level FROM armor_skill a JOIN skill s ON s.name = a.skill_name "
            "UNION ALL SELECT d.decoration_name, d.level, s.max_level FROM decoration_skill d "
            "JOIN skill s ON s.name = d.skill_name"):
        if not 1 <= level <= max_level:
            fail(f"{name}: skill level {level} outside 1..{max_level}")
    # Weapon rows: sharpness within the bar, ranged weapons without sharpness.
    max_total = int(db.execute("SELECT value FROM meta WHERE key = 'max_sharpness_total'").fetchone()[0])
    for row in db.execute("SELECT name, type, sharpness_red, sharpness_orange, sharpness_yellow, sharpness_green, "
                          "sharpness_blue, sharpness_white, sharpness_purple, handicraft_red, handicraft_orange, "
                          "handicraft_yellow, handicraft_green, handicraft_blue, handicraft_white, "
                          "handicraft_purple FROM weapon"):
        name, kind, bars = row[0], row[1], row[2:]
        ranged = kind in ("bow", "light_bowgun", "heavy_bowgun")
        if ranged != all(v is None for v in bars) or (not ranged and any(v is None for v in bars)):
            fail(f"weapon {name}: sharpness bars do not match its type")
        if not ranged and (sum(bars[:7]) + sum(bars[7:]) > max_total or sum(bars[7:]) > 50):
            fail(f"weapon {name}: sharpness {sum(bars[:7])} + handicraft {sum(bars[7:])} over the bar")
    for table, weapon_type in [("weapon_gunlance", "gunlance"), ("weapon_bow", "bow")]:
        for (name,) in db.execute(f"SELECT name FROM weapon WHERE type = '{weapon_type}' "
                                  f"AND name NOT IN (SELECT weapon_name FROM {table})"):
            fail(f"weapon {name} has no {table} row")
    for (name,) in db.execute("SELECT name FROM weapon WHERE name NOT IN (SELECT weapon_name FROM weapon_craft)"):
        fail(f"weapon {name} has no craft")
    for (name,) in db.execute("SELECT name FROM armor WHERE name NOT IN (SELECT armor_name FROM armor_craft)"):
        fail(f"armor {name} has no craft")
    for (name,) in db.execute("SELECT name FROM decoration WHERE name NOT IN "
                              "(SELECT decoration_name FROM decoration_craft_material)"):
        fail(f"decoration {name} has no craft materials")
    for (name,) in db.execute("SELECT name FROM rampage_decoration WHERE name NOT IN "
                              "(SELECT rampage_decoration_name FROM rampage_decoration_craft_material)"):
        fail(f"rampage decoration {name} has no craft materials")
    for weapon, kind in db.execute("SELECT weapon_name, kind FROM weapon_craft c WHERE NOT EXISTS (SELECT 1 FROM "
                                   "weapon_craft_material m WHERE m.weapon_name = c.weapon_name AND m.kind = c.kind)"):
        fail(f"weapon craft {weapon} {kind} has no materials")
    for weapon, kind in db.execute("SELECT weapon_name, kind FROM weapon_craft_material m WHERE NOT EXISTS "
                                   "(SELECT 1 FROM weapon_craft c WHERE m.weapon_name = c.weapon_name "
                                   "AND m.kind = c.kind)"):
        fail(f"weapon craft material {weapon} {kind} has no craft row")
    for weapon_type, move in db.execute("SELECT weapon_type, move_name FROM weapon_state_move m WHERE NOT EXISTS "
                                        "(SELECT 1 FROM motion_value v WHERE v.weapon_type = m.weapon_type "
                                        "AND v.name = m.move_name)"):
        fail(f"weapon_state_move: unknown move {weapon_type}/{move}")
    for weapon_type, state in db.execute("SELECT weapon_type, required_weapon_state_id FROM motion_value v WHERE "
                                         "required_weapon_state_id IS NOT NULL AND NOT EXISTS (SELECT 1 FROM "
                                         "weapon_state s WHERE s.weapon_type = v.weapon_type "
                                         "AND s.state_id = v.required_weapon_state_id)"):
        fail(f"motion_value: unknown state {weapon_type}/{state}")
    for (weapon_type,) in db.execute("SELECT DISTINCT type FROM weapon WHERE type NOT IN (SELECT weapon_type FROM "
                                     "weapon_state WHERE state_id = 'none') OR type NOT IN (SELECT weapon_type "
                                     "FROM motion_value) OR type NOT IN (SELECT weapon_type FROM skill_preset)"):
        fail(f"weapon type {weapon_type} lacks a 'none' state, motion values or a skill preset")
    for (name,) in db.execute("SELECT name FROM monster WHERE name NOT IN (SELECT monster_name FROM monster_hitzone "
                              "WHERE state_index = 0)"):
        fail(f"monster {name} has no state 0 hitzone")
    # Every item has a source.
    sources = " UNION ".join([
        "SELECT item_name FROM monster_reward", "SELECT item_name FROM monster_anomaly_reward",
        "SELECT item_name FROM quest_reward", "SELECT item_name FROM item_gather",
        "SELECT item_name FROM item_meowcenaries", "SELECT output_item_name FROM item_combination",
        "SELECT item_name FROM item_trade", "SELECT name FROM item WHERE shop_price IS NOT NULL",
        "SELECT name FROM item WHERE point_price IS NOT NULL"])
    for (name,) in db.execute(f"SELECT name FROM item WHERE name NOT IN ({sources})"):
        fail(f"item {name} has no source")


# --- 4. localization ids the data implies -------------------------------------------------------

def implied_ids(db):
    q = lambda sql: [r[0] for r in db.execute(sql)]
    ids = set()
    for name, max_level in db.execute("SELECT name, max_level FROM skill"):
        ids |= {f"skill:{name}", f"skill_desc:{name}"} | {f"skill_lv{n}:{name}" for n in range(1, max_level + 1)}
    for name in q("SELECT name FROM rampage_skill"):
        ids |= {f"rampage_skill:{name}", f"rampage_skill_desc:{name}"}
    prefixes = [("weapon", "SELECT name FROM weapon"), ("armor", "SELECT name FROM armor"),
                ("armor_set", "SELECT name FROM armor_set"), ("decoration", "SELECT name FROM decoration"),
                ("rampage_decoration", "SELECT name FROM rampage_decoration"), ("monster", "SELECT name FROM monster"),
                ("monster_fight", "SELECT name FROM monster"), ("species", "SELECT species FROM monster"),
                ("monster_part", "SELECT part_name FROM monster_hitzone"), ("item", "SELECT name FROM item"),
                ("item_desc", "SELECT name FROM item"), ("quest", "SELECT quest_no FROM quest"),
                ("map", "SELECT map_name FROM item_gather UNION SELECT map_name FROM item_meowcenaries"),
                ("material_category", "SELECT category FROM item WHERE category IS NOT NULL UNION "
                                      "SELECT category_name FROM weapon_craft WHERE category_name IS NOT NULL"),
                ("skill_preset", "SELECT preset_id FROM skill_preset"),
                ("shelling", "SELECT shelling_type FROM weapon_gunlance"),
                ("coating", "SELECT coating_type FROM weapon_bow_coating"),
                ("bow_charge", "SELECT charge_type FROM weapon_bow_charge WHERE charge_type <> 'none'")]
    for prefix, sql in prefixes:
        ids |= {f"{prefix}:{v}" for v in q(sql)}
    ids |= {f"move:{t}:{n}" for t, n in db.execute("SELECT weapon_type, name FROM motion_value")}
    for weapon_type, state, localization_id in db.execute(
            "SELECT weapon_type, state_id, localization_id FROM weapon_state"):
        ids.add("weapon_state:none" if state == "none" else localization_id or f"weapon_state:{weapon_type}:{state}")
    ids.add("weapon_state:long_sword:label")
    enums = {
        "weapon_type": WEAPON_TYPES, "weapon_element": ELEMENTS,
        "armor_part": ["helm", "chest", "arm", "waist", "leg"],
        "armor_rank": ["low_rank", "high_rank", "master_rank"], "armor_variant": ["alpha", "beta", "gamma"],
        "gender": ["both", "male", "female"], "resistance_type": ["fire", "water", "ice", "thunder", "dragon"],
        "quest_rank": RANKS,
        "reward_kind": ["target_reward", "carve", "capture", "part_break", "drop", "palico", "quest_reward"],
        "skill_type": ["regular", "set_bonus", "secret"],
    }
    for prefix, values in enums.items():
        ids |= {f"{prefix}:{v}" for v in values}
    return ids


def check_localization(db):
    have = {r[0] for r in db.execute("SELECT id FROM localization WHERE lang = 'en'")}
    for missing in sorted(implied_ids(db) - have):
        fail(f"localization: no English text for {missing}")
    for (text_id,) in db.execute("SELECT id FROM localization WHERE text = ''"):
        fail(f"localization: empty text for {text_id}")


# --- 5. reachability of skill targets ----------------------------------------------------------

def load_equipment(db):
    pieces = {}
    for name, part, gender in db.execute("SELECT name, part, gender FROM armor"):
        pieces[name] = {"part": part, "gender": gender, "skills": {}, "slots": []}
    for armor, skill, level in db.execute("SELECT armor_name, skill_name, level FROM armor_skill"):
        pieces[armor]["skills"][skill] = level
    for armor, level, count in db.execute("SELECT armor_name, level, count FROM armor_slot"):
        pieces[armor]["slots"] += [level] * count
    decorations = {}
    for name, slot in db.execute("SELECT name, slot_level FROM decoration"):
        decorations[name] = {"slot": slot, "skills": {}}
    for deco, skill, level in db.execute("SELECT decoration_name, skill_name, level FROM decoration_skill"):
        decorations[deco]["skills"][skill] = level
    max_levels = dict(db.execute("SELECT name, max_level FROM skill"))
    weapons = {}
    for weapon, level, count in db.execute("SELECT weapon_name, level, count FROM weapon_slot"):
        weapons.setdefault(weapon, []).extend([level] * count)
    return pieces, decorations, max_levels, weapons


def fit(slots, decos, needs, decorations):
    """Decorations (names) that cover `needs` in `slots`, or None."""
    if not any(v > 0 for v in needs.values()):
        return []
    skill = next(s for s, v in needs.items() if v > 0)
    for name, deco in sorted(decorations.items(), key=lambda d: (d[1]["slot"], d[0])):
        if skill not in deco["skills"]:
            continue
        free = [s for s in slots if s >= deco["slot"]]
        if not free:
            continue
        rest = list(slots)
        rest.remove(min(free))
        after = {s: v - deco["skills"].get(s, 0) for s, v in needs.items()}
        found = fit(rest, decos, after, decorations)
        if found is not None:
            return [name] + found
    return None


def reach(target, pieces, decorations, gender="both", weapon_slots=()):
    """First armour set (fewest decorations) meeting target, as (pieces, decorations), or None."""
    by_part = {p: [None] for p in ["helm", "chest", "arm", "waist", "leg"]}
    for name, piece in pieces.items():
        if gender == "both" or piece["gender"] in ("both", gender):
            by_part[piece["part"]].append(name)
    best = None
    for combo in itertools.product(*by_part.values()):
        chosen = [c for c in combo if c]
        levels, slots = {}, list(weapon_slots)
        for c in chosen:
            for s, v in pieces[c]["skills"].items():
                levels[s] = levels.get(s, 0) + v
            slots += pieces[c]["slots"]
        needs = {s: v - levels.get(s, 0) for s, v in target.items()}
        decos = fit(slots, [], needs, decorations)
        if decos is not None and (best is None or (len(decos), len(chosen)) < (len(best[1]), len(best[0]))):
            best = (chosen, decos)
    return best


TARGETS = [
    {"Raw Fury": 3, "Flame Attunement": 2},
    {"Critical Boost": 3, "Weak Point Hunter": 2},
    {"Handicraft": 3, "Protective Polish": 2},
    {"Hide Plating": 3, "Quick Sheathe": 2},
    {"Keen Eye": 5, "Critical Boost": 3},
    {"Keen Eye": 7, "Critical Boost": 3},
    {"Raw Fury": 5, "Handicraft": 5},
    {"Critical Boost": 3, "Handicraft": 5},
    {"Raw Fury": 5, "Keen Eye": 7, "Critical Boost": 3},
    {"Handicraft": 5, "Protective Polish": 3, "Critical Boost": 3},
    {"Rallying Spirit": 1, "Adrenal Surge": 1},
    {"Adrenal Surge": 2},
    {"Stamina Flow": 2},
    {"Stamina Flow": 3},
    {"Ember Guard": 3, "Raw Fury": 3},
    {"Keen Eye": 7, "Critical Boost": 3, "Weak Point Hunter": 3, "Handicraft": 2},
]


def report_reachability(db):
    pieces, decorations, max_levels, weapons = load_equipment(db)
    reachable_max = {}
    for skill in max_levels:
        level = 0
        while level < max_levels[skill] and reach({skill: level + 1}, pieces, decorations):
            level += 1
        reachable_max[skill] = level
    print("highest level reachable per skill (armour + decorations):")
    for skill, level in reachable_max.items():
        print(f"  {skill}: {level} of {max_levels[skill]}")
    print("targets:")
    for target in TARGETS:
        label = " + ".join(f"{s} {v}" for s, v in target.items())
        result = reach(target, pieces, decorations)
        if result:
            print(f"  reachable   {label}: {', '.join(result[0])}; decorations: {', '.join(result[1]) or 'none'}")
        else:
            helped = [w for w, slots in weapons.items() if reach(target, pieces, decorations, weapon_slots=slots)]
            print(f"  UNREACHABLE {label}" + (f" (reachable with the slots of {', '.join(helped)})" if helped else
                                               " (also with any weapon's slots)"))
    female = reach({"Raw Fury": 5, "Handicraft": 5}, pieces, decorations, gender="female")
    print(f"  female, Raw Fury 5 + Handicraft 5: {', '.join(female[0])}; decorations: {', '.join(female[1])}")


def main():
    db = build()
    tables = [r[0] for r in db.execute("SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name")]
    check_queries(db)
    check_json(db)
    check_data(db)
    check_localization(db)
    print(f"tables: {len(tables)}")
    for table in tables:
        print(f"  {table}: {db.execute(f'SELECT count(*) FROM {table}').fetchone()[0]}")
    if "--no-reach" not in sys.argv:
        report_reachability(db)
    for e in errors:
        print("ERROR:", e)
    print("OK" if not errors else f"{len(errors)} errors")
    return 1 if errors else 0


if __name__ == "__main__":
    sys.exit(main())
