-- Game data for RedGaugeRise, built into the asset rise.sqlite by app/aapt.sh
-- (sqlite3 -bail rise.sqlite < rise.sql). SqliteGameDatabase opens it read-only and loads
-- every table below into memory at start-up.
--
-- The data set is small and written for this project: every name and number is invented.
-- Names are English and double as ids; what the app shows comes from the localization table
-- at the end (keys such as skill:<name>, weapon:<name>, armor_part:<part>, ...).
-- Element values are stored at ten times the displayed value (EFACalculator divides by 10).

PRAGMA foreign_keys = OFF;
BEGIN TRANSACTION;

-- Android's locale table for bundled databases.
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- ---------------------------------------------------------------------------------------------
-- meta: single values read by key
-- ---------------------------------------------------------------------------------------------
CREATE TABLE meta (
    key TEXT NOT NULL PRIMARY KEY,
    value TEXT NOT NULL
);
INSERT INTO meta VALUES ('max_sharpness_total', '400');
INSERT INTO meta VALUES ('physical_hitzone_threshold', '45');
INSERT INTO meta VALUES ('element_hitzone_threshold', '25');

-- ---------------------------------------------------------------------------------------------
-- Skills. The row order (rowid) is the display order.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE skill (
    name TEXT NOT NULL PRIMARY KEY,
    max_level INTEGER NOT NULL
);
INSERT INTO skill VALUES ('Raw Fury', 5);
INSERT INTO skill VALUES ('Keen Eye', 7);
INSERT INTO skill VALUES ('Critical Boost', 3);
INSERT INTO skill VALUES ('Weak Point Hunter', 3);
INSERT INTO skill VALUES ('Handicraft', 5);
INSERT INTO skill VALUES ('Protective Polish', 3);
INSERT INTO skill VALUES ('Flame Attunement', 5);
INSERT INTO skill VALUES ('Storm Attunement', 5);
INSERT INTO skill VALUES ('Adrenal Surge', 3);
INSERT INTO skill VALUES ('Rallying Spirit', 1);
INSERT INTO skill VALUES ('Hide Plating', 3);
INSERT INTO skill VALUES ('Ember Guard', 3);
INSERT INTO skill VALUES ('Stamina Flow', 3);
INSERT INTO skill VALUES ('Quick Sheathe', 3);

-- Skill effects per level for the damage calculator: a JSON array of effects ("kind" selects
-- the effect, see model/EFAEffect.kt); "[]" for skills that do not change damage.
CREATE TABLE skill_effect (
    skill_name TEXT NOT NULL,
    level INTEGER NOT NULL,
    effects TEXT NOT NULL,
    PRIMARY KEY (skill_name, level)
);
INSERT INTO skill_effect VALUES ('Raw Fury', 1, '[{"kind":"attackFlat","value":2}]');
INSERT INTO skill_effect VALUES ('Raw Fury', 2, '[{"kind":"attackFlat","value":5}]');
INSERT INTO skill_effect VALUES ('Raw Fury', 3, '[{"kind":"attackFlat","value":8}]');
INSERT INTO skill_effect VALUES ('Raw Fury', 4, '[{"kind":"attackMultiplier","value":1.03},{"kind":"attackFlat","value":6}]');
INSERT INTO skill_effect VALUES ('Raw Fury', 5, '[{"kind":"attackMultiplier","value":1.05},{"kind":"attackFlat","value":8}]');
INSERT INTO skill_effect VALUES ('Keen Eye', 1, '[{"kind":"affinity","value":3}]');
INSERT INTO skill_effect VALUES ('Keen Eye', 2, '[{"kind":"affinity","value":6}]');
INSERT INTO skill_effect VALUES ('Keen Eye', 3, '[{"kind":"affinity","value":10}]');
INSERT INTO skill_effect VALUES ('Keen Eye', 4, '[{"kind":"affinity","value":14}]');
INSERT INTO skill_effect VALUES ('Keen Eye', 5, '[{"kind":"affinity","value":18}]');
INSERT INTO skill_effect VALUES ('Keen Eye', 6, '[{"kind":"affinity","value":24}]');
INSERT INTO skill_effect VALUES ('Keen Eye', 7, '[{"kind":"affinity","value":30}]');
INSERT INTO skill_effect VALUES ('Critical Boost', 1, '[{"kind":"critMultiplierBonus","value":0.04}]');
INSERT INTO skill_effect VALUES ('Critical Boost', 2, '[{"kind":"critMultiplierBonus","value":0.08}]');
INSERT INTO skill_effect VALUES ('Critical Boost', 3, '[{"kind":"critMultiplierBonus","value":0.13}]');
INSERT INTO skill_effect VALUES ('Weak Point Hunter', 1, '[{"kind":"onRawHitzone","min":45,"effect":{"kind":"affinity","value":12}}]');
INSERT INTO skill_effect VALUES ('Weak Point Hunter', 2, '[{"kind":"onRawHitzone","min":45,"effect":{"kind":"affinity","value":25}}]');
INSERT INTO skill_effect VALUES ('Weak Point Hunter', 3, '[{"kind":"onRawHitzone","min":45,"effect":{"kind":"affinity","value":40}}]');
INSERT INTO skill_effect VALUES ('Handicraft', 1, '[]');
INSERT INTO skill_effect VALUES ('Handicraft', 2, '[]');
INSERT INTO skill_effect VALUES ('Handicraft', 3, '[]');
INSERT INTO skill_effect VALUES ('Handicraft', 4, '[]');
INSERT INTO skill_effect VALUES ('Handicraft', 5, '[]');
INSERT INTO skill_effect VALUES ('Protective Polish', 1, '[]');
INSERT INTO skill_effect VALUES ('Protective Polish', 2, '[]');
INSERT INTO skill_effect VALUES ('Protective Polish', 3, '[]');
INSERT INTO skill_effect VALUES ('Flame Attunement', 1, '[{"kind":"onWeaponElement","element":"fire","effect":{"kind":"elementFlat","value":1}}]');
INSERT INTO skill_effect VALUES ('Flame Attunement', 2, '[{"kind":"onWeaponElement","element":"fire","effect":{"kind":"elementFlat","value":2}}]');
INSERT INTO skill_effect VALUES ('Flame Attunement', 3, '[{"kind":"onWeaponElement","element":"fire","effect":{"kind":"elementFlat","value":3}}]');
INSERT INTO skill_effect VALUES ('Flame Attunement', 4, '[{"kind":"onWeaponElement","element":"fire","effect":{"kind":"elementMultiplier","value":1.06}},{"kind":"onWeaponElement","element":"fire","effect":{"kind":"elementFlat","value":3}}]');
INSERT INTO skill_effect VALUES ('Flame Attunement', 5, '[{"kind":"onWeaponElement","element":"fire","effect":{"kind":"elementMultiplier","value":1.12}},{"kind":"onWeaponElement","element":"fire","effect":{"kind":"elementFlat","value":4}}]');
INSERT INTO skill_effect VALUES ('Storm Attunement', 1, '[{"kind":"onWeaponElement","element":"thunder","effect":{"kind":"elementFlat","value":1}}]');
INSERT INTO skill_effect VALUES ('Storm Attunement', 2, '[{"kind":"onWeaponElement","element":"thunder","effect":{"kind":"elementFlat","value":2}}]');
INSERT INTO skill_effect VALUES ('Storm Attunement', 3, '[{"kind":"onWeaponElement","element":"thunder","effect":{"kind":"elementFlat","value":3}}]');
INSERT INTO skill_effect VALUES ('Storm Attunement', 4, '[{"kind":"onWeaponElement","element":"thunder","effect":{"kind":"elementMultiplier","value":1.06}},{"kind":"onWeaponElement","element":"thunder","effect":{"kind":"elementFlat","value":3}}]');
INSERT INTO skill_effect VALUES ('Storm Attunement', 5, '[{"kind":"onWeaponElement","element":"thunder","effect":{"kind":"elementMultiplier","value":1.12}},{"kind":"onWeaponElement","element":"thunder","effect":{"kind":"elementFlat","value":4}}]');
INSERT INTO skill_effect VALUES ('Adrenal Surge', 1, '[{"kind":"conditional","effect":{"kind":"attackMultiplier","value":1.04}}]');
INSERT INTO skill_effect VALUES ('Adrenal Surge', 2, '[{"kind":"conditional","effect":{"kind":"attackMultiplier","value":1.08}}]');
INSERT INTO skill_effect VALUES ('Adrenal Surge', 3, '[{"kind":"conditional","effect":{"kind":"attackMultiplier","value":1.12,"weaponTypeValues":{"bow":1.1}}}]');
INSERT INTO skill_effect VALUES ('Rallying Spirit', 1, '[{"kind":"fortify","perCart":{"1":1.08,"2":1.18}}]');
INSERT INTO skill_effect VALUES ('Hide Plating', 1, '[]');
INSERT INTO skill_effect VALUES ('Hide Plating', 2, '[]');
INSERT INTO skill_effect VALUES ('Hide Plating', 3, '[]');
INSERT INTO skill_effect VALUES ('Ember Guard', 1, '[]');
INSERT INTO skill_effect VALUES ('Ember Guard', 2, '[]');
INSERT INTO skill_effect VALUES ('Ember Guard', 3, '[]');
INSERT INTO skill_effect VALUES ('Stamina Flow', 1, '[]');
INSERT INTO skill_effect VALUES ('Stamina Flow', 2, '[]');
INSERT INTO skill_effect VALUES ('Stamina Flow', 3, '[]');
INSERT INTO skill_effect VALUES ('Quick Sheathe', 1, '[]');
INSERT INTO skill_effect VALUES ('Quick Sheathe', 2, '[]');
INSERT INTO skill_effect VALUES ('Quick Sheathe', 3, '[]');

-- Skills suggested per weapon type (category: core_attack, core_defense, sharpness, comfort,
-- situational, styles, this_hunt).
CREATE TABLE weapon_recommended_skill (
    weapon_type TEXT NOT NULL,
    skill_name TEXT NOT NULL,
    category TEXT NOT NULL,
    sort_order INTEGER NOT NULL
);
INSERT INTO weapon_recommended_skill VALUES ('long_sword', 'Raw Fury', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('long_sword', 'Keen Eye', 'core_attack', 2);
INSERT INTO weapon_recommended_skill VALUES ('long_sword', 'Critical Boost', 'core_attack', 3);
INSERT INTO weapon_recommended_skill VALUES ('long_sword', 'Weak Point Hunter', 'core_attack', 4);
INSERT INTO weapon_recommended_skill VALUES ('long_sword', 'Handicraft', 'sharpness', 5);
INSERT INTO weapon_recommended_skill VALUES ('long_sword', 'Protective Polish', 'sharpness', 6);
INSERT INTO weapon_recommended_skill VALUES ('long_sword', 'Quick Sheathe', 'styles', 7);
INSERT INTO weapon_recommended_skill VALUES ('long_sword', 'Hide Plating', 'core_defense', 8);
INSERT INTO weapon_recommended_skill VALUES ('bow', 'Storm Attunement', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('bow', 'Flame Attunement', 'core_attack', 2);
INSERT INTO weapon_recommended_skill VALUES ('bow', 'Keen Eye', 'core_attack', 3);
INSERT INTO weapon_recommended_skill VALUES ('bow', 'Weak Point Hunter', 'core_attack', 4);
INSERT INTO weapon_recommended_skill VALUES ('bow', 'Stamina Flow', 'comfort', 5);
INSERT INTO weapon_recommended_skill VALUES ('bow', 'Adrenal Surge', 'situational', 6);
INSERT INTO weapon_recommended_skill VALUES ('gunlance', 'Raw Fury', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('gunlance', 'Handicraft', 'sharpness', 2);
INSERT INTO weapon_recommended_skill VALUES ('gunlance', 'Protective Polish', 'sharpness', 3);
INSERT INTO weapon_recommended_skill VALUES ('gunlance', 'Hide Plating', 'core_defense', 4);
INSERT INTO weapon_recommended_skill VALUES ('gunlance', 'Rallying Spirit', 'situational', 5);
INSERT INTO weapon_recommended_skill VALUES ('gunlance', 'Ember Guard', 'this_hunt', 6);
INSERT INTO weapon_recommended_skill VALUES ('great_sword', 'Raw Fury', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('great_sword', 'Critical Boost', 'core_attack', 2);
INSERT INTO weapon_recommended_skill VALUES ('great_sword', 'Handicraft', 'sharpness', 3);
INSERT INTO weapon_recommended_skill VALUES ('great_sword', 'Hide Plating', 'core_defense', 4);
INSERT INTO weapon_recommended_skill VALUES ('sword_and_shield', 'Keen Eye', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('sword_and_shield', 'Weak Point Hunter', 'core_attack', 2);
INSERT INTO weapon_recommended_skill VALUES ('sword_and_shield', 'Protective Polish', 'sharpness', 3);
INSERT INTO weapon_recommended_skill VALUES ('sword_and_shield', 'Stamina Flow', 'comfort', 4);
INSERT INTO weapon_recommended_skill VALUES ('dual_blades', 'Flame Attunement', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('dual_blades', 'Keen Eye', 'core_attack', 2);
INSERT INTO weapon_recommended_skill VALUES ('dual_blades', 'Stamina Flow', 'comfort', 3);
INSERT INTO weapon_recommended_skill VALUES ('dual_blades', 'Protective Polish', 'sharpness', 4);
INSERT INTO weapon_recommended_skill VALUES ('hammer', 'Raw Fury', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('hammer', 'Weak Point Hunter', 'core_attack', 2);
INSERT INTO weapon_recommended_skill VALUES ('hammer', 'Handicraft', 'sharpness', 3);
INSERT INTO weapon_recommended_skill VALUES ('hammer', 'Stamina Flow', 'comfort', 4);
INSERT INTO weapon_recommended_skill VALUES ('hunting_horn', 'Raw Fury', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('hunting_horn', 'Rallying Spirit', 'situational', 2);
INSERT INTO weapon_recommended_skill VALUES ('hunting_horn', 'Hide Plating', 'core_defense', 3);
INSERT INTO weapon_recommended_skill VALUES ('lance', 'Raw Fury', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('lance', 'Hide Plating', 'core_defense', 2);
INSERT INTO weapon_recommended_skill VALUES ('lance', 'Ember Guard', 'this_hunt', 3);
INSERT INTO weapon_recommended_skill VALUES ('lance', 'Protective Polish', 'sharpness', 4);
INSERT INTO weapon_recommended_skill VALUES ('switch_axe', 'Flame Attunement', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('switch_axe', 'Critical Boost', 'core_attack', 2);
INSERT INTO weapon_recommended_skill VALUES ('switch_axe', 'Handicraft', 'sharpness', 3);
INSERT INTO weapon_recommended_skill VALUES ('charge_blade', 'Storm Attunement', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('charge_blade', 'Keen Eye', 'core_attack', 2);
INSERT INTO weapon_recommended_skill VALUES ('charge_blade', 'Hide Plating', 'core_defense', 3);
INSERT INTO weapon_recommended_skill VALUES ('insect_glaive', 'Keen Eye', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('insect_glaive', 'Critical Boost', 'core_attack', 2);
INSERT INTO weapon_recommended_skill VALUES ('insect_glaive', 'Stamina Flow', 'comfort', 3);
INSERT INTO weapon_recommended_skill VALUES ('light_bowgun', 'Keen Eye', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('light_bowgun', 'Weak Point Hunter', 'core_attack', 2);
INSERT INTO weapon_recommended_skill VALUES ('light_bowgun', 'Adrenal Surge', 'situational', 3);
INSERT INTO weapon_recommended_skill VALUES ('heavy_bowgun', 'Raw Fury', 'core_attack', 1);
INSERT INTO weapon_recommended_skill VALUES ('heavy_bowgun', 'Critical Boost', 'core_attack', 2);
INSERT INTO weapon_recommended_skill VALUES ('heavy_bowgun', 'Hide Plating', 'core_defense', 3);

-- Skill presets: one per weapon type; preset names are localized as skill_preset:<preset_id>.
CREATE TABLE skill_preset (
    weapon_type TEXT NOT NULL,
    preset_id TEXT NOT NULL,
    sort_order INTEGER NOT NULL,
    PRIMARY KEY (weapon_type, preset_id)
);
INSERT INTO skill_preset VALUES ('long_sword', 'ls_crit_edge', 1);
INSERT INTO skill_preset VALUES ('bow', 'bow_storm_archer', 1);
INSERT INTO skill_preset VALUES ('gunlance', 'gl_steady_bastion', 1);
INSERT INTO skill_preset VALUES ('great_sword', 'great_sword_starter', 1);
INSERT INTO skill_preset VALUES ('sword_and_shield', 'sword_and_shield_starter', 1);
INSERT INTO skill_preset VALUES ('dual_blades', 'dual_blades_starter', 1);
INSERT INTO skill_preset VALUES ('hammer', 'hammer_starter', 1);
INSERT INTO skill_preset VALUES ('hunting_horn', 'hunting_horn_starter', 1);
INSERT INTO skill_preset VALUES ('lance', 'lance_starter', 1);
INSERT INTO skill_preset VALUES ('switch_axe', 'switch_axe_starter', 1);
INSERT INTO skill_preset VALUES ('charge_blade', 'charge_blade_starter', 1);
INSERT INTO skill_preset VALUES ('insect_glaive', 'insect_glaive_starter', 1);
INSERT INTO skill_preset VALUES ('light_bowgun', 'light_bowgun_starter', 1);
INSERT INTO skill_preset VALUES ('heavy_bowgun', 'heavy_bowgun_starter', 1);

CREATE TABLE skill_preset_skill (
    weapon_type TEXT NOT NULL,
    preset_id TEXT NOT NULL,
    skill_name TEXT NOT NULL,
    level INTEGER NOT NULL,
    sort_order INTEGER NOT NULL
);
INSERT INTO skill_preset_skill VALUES ('long_sword', 'ls_crit_edge', 'Keen Eye', 5, 1);
INSERT INTO skill_preset_skill VALUES ('long_sword', 'ls_crit_edge', 'Critical Boost', 3, 2);
INSERT INTO skill_preset_skill VALUES ('long_sword', 'ls_crit_edge', 'Raw Fury', 3, 3);
INSERT INTO skill_preset_skill VALUES ('bow', 'bow_storm_archer', 'Storm Attunement', 4, 1);
INSERT INTO skill_preset_skill VALUES ('bow', 'bow_storm_archer', 'Keen Eye', 4, 2);
INSERT INTO skill_preset_skill VALUES ('bow', 'bow_storm_archer', 'Weak Point Hunter', 2, 3);
INSERT INTO skill_preset_skill VALUES ('gunlance', 'gl_steady_bastion', 'Raw Fury', 5, 1);
INSERT INTO skill_preset_skill VALUES ('gunlance', 'gl_steady_bastion', 'Handicraft', 3, 2);
INSERT INTO skill_preset_skill VALUES ('gunlance', 'gl_steady_bastion', 'Hide Plating', 2, 3);
INSERT INTO skill_preset_skill VALUES ('great_sword', 'great_sword_starter', 'Raw Fury', 3, 1);
INSERT INTO skill_preset_skill VALUES ('great_sword', 'great_sword_starter', 'Critical Boost', 3, 2);
INSERT INTO skill_preset_skill VALUES ('great_sword', 'great_sword_starter', 'Handicraft', 3, 3);
INSERT INTO skill_preset_skill VALUES ('sword_and_shield', 'sword_and_shield_starter', 'Keen Eye', 3, 1);
INSERT INTO skill_preset_skill VALUES ('sword_and_shield', 'sword_and_shield_starter', 'Weak Point Hunter', 3, 2);
INSERT INTO skill_preset_skill VALUES ('sword_and_shield', 'sword_and_shield_starter', 'Protective Polish', 3, 3);
INSERT INTO skill_preset_skill VALUES ('dual_blades', 'dual_blades_starter', 'Flame Attunement', 3, 1);
INSERT INTO skill_preset_skill VALUES ('dual_blades', 'dual_blades_starter', 'Keen Eye', 3, 2);
INSERT INTO skill_preset_skill VALUES ('dual_blades', 'dual_blades_starter', 'Stamina Flow', 3, 3);
INSERT INTO skill_preset_skill VALUES ('hammer', 'hammer_starter', 'Raw Fury', 3, 1);
INSERT INTO skill_preset_skill VALUES ('hammer', 'hammer_starter', 'Weak Point Hunter', 3, 2);
INSERT INTO skill_preset_skill VALUES ('hammer', 'hammer_starter', 'Handicraft', 3, 3);
INSERT INTO skill_preset_skill VALUES ('hunting_horn', 'hunting_horn_starter', 'Raw Fury', 3, 1);
INSERT INTO skill_preset_skill VALUES ('hunting_horn', 'hunting_horn_starter', 'Rallying Spirit', 1, 2);
INSERT INTO skill_preset_skill VALUES ('hunting_horn', 'hunting_horn_starter', 'Hide Plating', 3, 3);
INSERT INTO skill_preset_skill VALUES ('lance', 'lance_starter', 'Raw Fury', 3, 1);
INSERT INTO skill_preset_skill VALUES ('lance', 'lance_starter', 'Hide Plating', 3, 2);
INSERT INTO skill_preset_skill VALUES ('lance', 'lance_starter', 'Ember Guard', 3, 3);
INSERT INTO skill_preset_skill VALUES ('switch_axe', 'switch_axe_starter', 'Flame Attunement', 3, 1);
INSERT INTO skill_preset_skill VALUES ('switch_axe', 'switch_axe_starter', 'Critical Boost', 3, 2);
INSERT INTO skill_preset_skill VALUES ('switch_axe', 'switch_axe_starter', 'Handicraft', 3, 3);
INSERT INTO skill_preset_skill VALUES ('charge_blade', 'charge_blade_starter', 'Storm Attunement', 3, 1);
INSERT INTO skill_preset_skill VALUES ('charge_blade', 'charge_blade_starter', 'Keen Eye', 3, 2);
INSERT INTO skill_preset_skill VALUES ('charge_blade', 'charge_blade_starter', 'Hide Plating', 3, 3);
INSERT INTO skill_preset_skill VALUES ('insect_glaive', 'insect_glaive_starter', 'Keen Eye', 3, 1);
INSERT INTO skill_preset_skill VALUES ('insect_glaive', 'insect_glaive_starter', 'Critical Boost', 3, 2);
INSERT INTO skill_preset_skill VALUES ('insect_glaive', 'insect_glaive_starter', 'Stamina Flow', 3, 3);
INSERT INTO skill_preset_skill VALUES ('light_bowgun', 'light_bowgun_starter', 'Keen Eye', 3, 1);
INSERT INTO skill_preset_skill VALUES ('light_bowgun', 'light_bowgun_starter', 'Weak Point Hunter', 3, 2);
INSERT INTO skill_preset_skill VALUES ('light_bowgun', 'light_bowgun_starter', 'Adrenal Surge', 3, 3);
INSERT INTO skill_preset_skill VALUES ('heavy_bowgun', 'heavy_bowgun_starter', 'Raw Fury', 3, 1);
INSERT INTO skill_preset_skill VALUES ('heavy_bowgun', 'heavy_bowgun_starter', 'Critical Boost', 3, 2);
INSERT INTO skill_preset_skill VALUES ('heavy_bowgun', 'heavy_bowgun_starter', 'Hide Plating', 3, 3);

-- ---------------------------------------------------------------------------------------------
-- Rampage skills (added to a weapon through rampage decorations). attack/affinity/element are
-- flat stat gains; apply_rule limits the weapons a skill suits (RampageApplyRule raw values).
-- ---------------------------------------------------------------------------------------------
CREATE TABLE rampage_skill (
    name TEXT NOT NULL PRIMARY KEY,
    attack INTEGER NOT NULL,
    affinity INTEGER NOT NULL,
    element INTEGER NOT NULL,
    apply_rule TEXT NOT NULL
);
INSERT INTO rampage_skill VALUES ('Edge Tempering I', 4, 0, 0, 'None');
INSERT INTO rampage_skill VALUES ('Edge Tempering II', 8, 0, 0, 'None');
INSERT INTO rampage_skill VALUES ('Honed Focus I', 0, 5, 0, 'None');
INSERT INTO rampage_skill VALUES ('Honed Focus II', 0, 10, 0, 'None');
INSERT INTO rampage_skill VALUES ('Flare Infusion', 0, 0, 40, 'ElementFire');
INSERT INTO rampage_skill VALUES ('Storm Infusion', 0, 0, 40, 'ElementThunder');
INSERT INTO rampage_skill VALUES ('Bare Steel', 0, 0, 0, 'ElementNone');
INSERT INTO rampage_skill VALUES ('Keen Element', 0, 0, 0, 'ElementFirstGroup');
INSERT INTO rampage_skill VALUES ('Beastbane', 0, 0, 0, 'None');
INSERT INTO rampage_skill VALUES ('Wyrmbane', 0, 0, 0, 'None');
INSERT INTO rampage_skill VALUES ('Wounded Wrath', 0, 0, 0, 'None');

CREATE TABLE rampage_skill_effect (
    rampage_skill_name TEXT NOT NULL PRIMARY KEY,
    effects TEXT NOT NULL
);
INSERT INTO rampage_skill_effect VALUES ('Edge Tempering I', '[]');
INSERT INTO rampage_skill_effect VALUES ('Edge Tempering II', '[]');
INSERT INTO rampage_skill_effect VALUES ('Honed Focus I', '[]');
INSERT INTO rampage_skill_effect VALUES ('Honed Focus II', '[]');
INSERT INTO rampage_skill_effect VALUES ('Flare Infusion', '[]');
INSERT INTO rampage_skill_effect VALUES ('Storm Infusion', '[]');
INSERT INTO rampage_skill_effect VALUES ('Bare Steel', '[{"kind":"onNoActiveElement","effect":{"kind":"attackFlat","value":10}}]');
INSERT INTO rampage_skill_effect VALUES ('Keen Element', '[{"kind":"critElementMultiplier","value":1.1}]');
INSERT INTO rampage_skill_effect VALUES ('Beastbane', '[{"kind":"onSpecies","species":"fanged_beast","effect":{"kind":"attackMultiplier","value":1.05}}]');
INSERT INTO rampage_skill_effect VALUES ('Wyrmbane', '[{"kind":"onSpecies","species":"wyvern_exploit","effect":{"kind":"attackMultiplier","value":1.04}}]');
INSERT INTO rampage_skill_effect VALUES ('Wounded Wrath', '[{"kind":"onWounded","effect":{"kind":"attackFlat","value":12}}]');

-- ---------------------------------------------------------------------------------------------
-- Armour: sets, pieces, their skills and decoration slots (level, count).
-- ---------------------------------------------------------------------------------------------
CREATE TABLE armor_set (
    name TEXT NOT NULL PRIMARY KEY,
    rank TEXT NOT NULL,
    is_collab INTEGER NOT NULL,
    sort_order INTEGER NOT NULL
);
INSERT INTO armor_set VALUES ('Leather Hunter', 'low_rank', 0, 1);
INSERT INTO armor_set VALUES ('Emberhide', 'low_rank', 0, 2);
INSERT INTO armor_set VALUES ('Galeplume', 'high_rank', 0, 3);
INSERT INTO armor_set VALUES ('Mirescale', 'high_rank', 0, 4);

-- part: helm, chest, arm, waist, leg; gender: both, male, female.
CREATE TABLE armor (
    name TEXT NOT NULL PRIMARY KEY,
    set_name TEXT NOT NULL,
    set_rank TEXT NOT NULL,
    part TEXT NOT NULL,
    rarity INTEGER NOT NULL,
    defense INTEGER NOT NULL,
    fire_resistance INTEGER NOT NULL,
    water_resistance INTEGER NOT NULL,
    ice_resistance INTEGER NOT NULL,
    thunder_resistance INTEGER NOT NULL,
    dragon_resistance INTEGER NOT NULL,
    gender TEXT NOT NULL
);
INSERT INTO armor VALUES ('Leather Hunter Cap', 'Leather Hunter', 'low_rank', 'helm', 1, 8, 1, 0, 1, 0, 0, 'both');
INSERT INTO armor VALUES ('Leather Hunter Vest', 'Leather Hunter', 'low_rank', 'chest', 1, 8, 1, 0, 1, 0, 0, 'both');
INSERT INTO armor VALUES ('Leather Hunter Gloves', 'Leather Hunter', 'low_rank', 'arm', 1, 8, 1, 0, 1, 0, 0, 'both');
INSERT INTO armor VALUES ('Leather Hunter Belt', 'Leather Hunter', 'low_rank', 'waist', 1, 8, 1, 0, 1, 0, 0, 'both');
INSERT INTO armor VALUES ('Leather Hunter Boots', 'Leather Hunter', 'low_rank', 'leg', 1, 8, 1, 0, 1, 0, 0, 'both');
INSERT INTO armor VALUES ('Emberhide Helm', 'Emberhide', 'low_rank', 'helm', 3, 22, 3, -3, -2, 1, 0, 'both');
INSERT INTO armor VALUES ('Emberhide Mail', 'Emberhide', 'low_rank', 'chest', 3, 22, 3, -3, -2, 1, 0, 'both');
INSERT INTO armor VALUES ('Emberhide Braces', 'Emberhide', 'low_rank', 'arm', 3, 22, 3, -3, -2, 1, 0, 'both');
INSERT INTO armor VALUES ('Emberhide Coil', 'Emberhide', 'low_rank', 'waist', 3, 22, 3, -3, -2, 1, 0, 'both');
INSERT INTO armor VALUES ('Emberhide Greaves', 'Emberhide', 'low_rank', 'leg', 3, 22, 3, -3, -2, 1, 0, 'both');
INSERT INTO armor VALUES ('Galeplume Crown', 'Galeplume', 'high_rank', 'helm', 5, 48, -2, 1, 0, 4, -1, 'both');
INSERT INTO armor VALUES ('Galeplume Mail', 'Galeplume', 'high_rank', 'chest', 5, 48, -2, 1, 0, 4, -1, 'both');
INSERT INTO armor VALUES ('Galeplume Vambraces', 'Galeplume', 'high_rank', 'arm', 5, 48, -2, 1, 0, 4, -1, 'both');
INSERT INTO armor VALUES ('Galeplume Coil', 'Galeplume', 'high_rank', 'waist', 5, 48, -2, 1, 0, 4, -1, 'both');
INSERT INTO armor VALUES ('Galeplume Greaves', 'Galeplume', 'high_rank', 'leg', 5, 48, -2, 1, 0, 4, -1, 'both');
INSERT INTO armor VALUES ('Mirescale Helm', 'Mirescale', 'high_rank', 'helm', 6, 54, 0, 4, -1, -3, 2, 'both');
INSERT INTO armor VALUES ('Mirescale Mail', 'Mirescale', 'high_rank', 'chest', 6, 54, 0, 4, -1, -3, 2, 'male');
INSERT INTO armor VALUES ('Mirescale Vest', 'Mirescale', 'high_rank', 'chest', 6, 54, 0, 4, -1, -3, 2, 'female');
INSERT INTO armor VALUES ('Mirescale Braces', 'Mirescale', 'high_rank', 'arm', 6, 54, 0, 4, -1, -3, 2, 'both');
INSERT INTO armor VALUES ('Mirescale Faulds', 'Mirescale', 'high_rank', 'waist', 6, 54, 0, 4, -1, -3, 2, 'both');
INSERT INTO armor VALUES ('Mirescale Greaves', 'Mirescale', 'high_rank', 'leg', 6, 54, 0, 4, -1, -3, 2, 'both');

CREATE TABLE armor_skill (
    armor_name TEXT NOT NULL,
    skill_name TEXT NOT NULL,
    level INTEGER NOT NULL,
    PRIMARY KEY (armor_name, skill_name)
);
INSERT INTO armor_skill VALUES ('Leather Hunter Cap', 'Hide Plating', 1);
INSERT INTO armor_skill VALUES ('Leather Hunter Vest', 'Stamina Flow', 1);
INSERT INTO armor_skill VALUES ('Leather Hunter Gloves', 'Hide Plating', 1);
INSERT INTO armor_skill VALUES ('Leather Hunter Belt', 'Quick Sheathe', 1);
INSERT INTO armor_skill VALUES ('Leather Hunter Boots', 'Stamina Flow', 1);
INSERT INTO armor_skill VALUES ('Emberhide Helm', 'Flame Attunement', 1);
INSERT INTO armor_skill VALUES ('Emberhide Helm', 'Raw Fury', 1);
INSERT INTO armor_skill VALUES ('Emberhide Mail', 'Raw Fury', 1);
INSERT INTO armor_skill VALUES ('Emberhide Mail', 'Ember Guard', 1);
INSERT INTO armor_skill VALUES ('Emberhide Braces', 'Flame Attunement', 2);
INSERT INTO armor_skill VALUES ('Emberhide Coil', 'Raw Fury', 1);
INSERT INTO armor_skill VALUES ('Emberhide Greaves', 'Ember Guard', 2);
INSERT INTO armor_skill VALUES ('Galeplume Crown', 'Keen Eye', 2);
INSERT INTO armor_skill VALUES ('Galeplume Crown', 'Storm Attunement', 1);
INSERT INTO armor_skill VALUES ('Galeplume Mail', 'Keen Eye', 1);
INSERT INTO armor_skill VALUES ('Galeplume Mail', 'Critical Boost', 1);
INSERT INTO armor_skill VALUES ('Galeplume Vambraces', 'Weak Point Hunter', 1);
INSERT INTO armor_skill VALUES ('Galeplume Vambraces', 'Storm Attunement', 2);
INSERT INTO armor_skill VALUES ('Galeplume Coil', 'Critical Boost', 1);
INSERT INTO armor_skill VALUES ('Galeplume Greaves', 'Keen Eye', 2);
INSERT INTO armor_skill VALUES ('Galeplume Greaves', 'Adrenal Surge', 1);
INSERT INTO armor_skill VALUES ('Mirescale Helm', 'Handicraft', 2);
INSERT INTO armor_skill VALUES ('Mirescale Helm', 'Protective Polish', 1);
INSERT INTO armor_skill VALUES ('Mirescale Mail', 'Raw Fury', 2);
INSERT INTO armor_skill VALUES ('Mirescale Mail', 'Stamina Flow', 1);
INSERT INTO armor_skill VALUES ('Mirescale Vest', 'Raw Fury', 2);
INSERT INTO armor_skill VALUES ('Mirescale Vest', 'Stamina Flow', 1);
INSERT INTO armor_skill VALUES ('Mirescale Braces', 'Handicraft', 1);
INSERT INTO armor_skill VALUES ('Mirescale Braces', 'Rallying Spirit', 1);
INSERT INTO armor_skill VALUES ('Mirescale Faulds', 'Raw Fury', 1);
INSERT INTO armor_skill VALUES ('Mirescale Faulds', 'Hide Plating', 2);
INSERT INTO armor_skill VALUES ('Mirescale Greaves', 'Handicraft', 1);
INSERT INTO armor_skill VALUES ('Mirescale Greaves', 'Quick Sheathe', 1);

CREATE TABLE armor_slot (
    armor_name TEXT NOT NULL,
    level INTEGER NOT NULL,
    count INTEGER NOT NULL,
    PRIMARY KEY (armor_name, level)
);
INSERT INTO armor_slot VALUES ('Leather Hunter Cap', 1, 1);
INSERT INTO armor_slot VALUES ('Leather Hunter Vest', 1, 1);
INSERT INTO armor_slot VALUES ('Leather Hunter Belt', 1, 2);
INSERT INTO armor_slot VALUES ('Leather Hunter Boots', 1, 1);
INSERT INTO armor_slot VALUES ('Emberhide Helm', 1, 1);
INSERT INTO armor_slot VALUES ('Emberhide Mail', 2, 1);
INSERT INTO armor_slot VALUES ('Emberhide Braces', 1, 1);
INSERT INTO armor_slot VALUES ('Emberhide Coil', 2, 1);
INSERT INTO armor_slot VALUES ('Emberhide Coil', 1, 1);
INSERT INTO armor_slot VALUES ('Emberhide Greaves', 1, 1);
INSERT INTO armor_slot VALUES ('Galeplume Crown', 2, 1);
INSERT INTO armor_slot VALUES ('Galeplume Crown', 1, 1);
INSERT INTO armor_slot VALUES ('Galeplume Mail', 3, 1);
INSERT INTO armor_slot VALUES ('Galeplume Vambraces', 2, 1);
INSERT INTO armor_slot VALUES ('Galeplume Coil', 3, 1);
INSERT INTO armor_slot VALUES ('Galeplume Coil', 1, 1);
INSERT INTO armor_slot VALUES ('Galeplume Greaves', 2, 2);
INSERT INTO armor_slot VALUES ('Mirescale Helm', 1, 2);
INSERT INTO armor_slot VALUES ('Mirescale Mail', 4, 1);
INSERT INTO armor_slot VALUES ('Mirescale Vest', 4, 1);
INSERT INTO armor_slot VALUES ('Mirescale Braces', 2, 1);
INSERT INTO armor_slot VALUES ('Mirescale Braces', 1, 1);
INSERT INTO armor_slot VALUES ('Mirescale Faulds', 3, 1);
INSERT INTO armor_slot VALUES ('Mirescale Greaves', 2, 1);
INSERT INTO armor_slot VALUES ('Mirescale Greaves', 1, 2);

-- ---------------------------------------------------------------------------------------------
-- Weapons. Sharpness and handicraft bars: seven tiers red..purple; the handicraft bar is what
-- Handicraft level 5 adds (50 units). Ranged weapons have NULL bars.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE weapon (
    name TEXT NOT NULL PRIMARY KEY,
    type TEXT NOT NULL,
    sort_order INTEGER NOT NULL,
    rarity INTEGER NOT NULL,
    true_attack INTEGER NOT NULL,
    affinity INTEGER NOT NULL,
    defense_bonus INTEGER NOT NULL,
    element TEXT NOT NULL,
    element_value INTEGER NOT NULL,
    sharpness_red INTEGER,
    sharpness_orange INTEGER,
    sharpness_yellow INTEGER,
    sharpness_green INTEGER,
    sharpness_blue INTEGER,
    sharpness_white INTEGER,
    sharpness_purple INTEGER,
    handicraft_red INTEGER,
    handicraft_orange INTEGER,
    handicraft_yellow INTEGER,
    handicraft_green INTEGER,
    handicraft_blue INTEGER,
    handicraft_white INTEGER,
    handicraft_purple INTEGER,
    allows_qurious INTEGER NOT NULL
);
INSERT INTO weapon VALUES ('Ironline Blade I', 'long_sword', 1, 1, 80, 0, 0, 'none', 0, 60, 50, 80, 60, 0, 0, 0, 0, 0, 0, 30, 20, 0, 0, 0);
INSERT INTO weapon VALUES ('Ironline Blade II', 'long_sword', 2, 2, 110, 0, 0, 'none', 0, 50, 50, 70, 80, 30, 0, 0, 0, 0, 0, 0, 50, 0, 0, 0);
INSERT INTO weapon VALUES ('Ember Tachi I', 'long_sword', 3, 3, 130, -5, 0, 'fire', 220, 40, 50, 60, 90, 60, 0, 0, 0, 0, 0, 0, 30, 20, 0, 0);
INSERT INTO weapon VALUES ('Ember Tachi II', 'long_sword', 4, 5, 170, 0, 0, 'fire', 300, 30, 40, 60, 80, 80, 40, 0, 0, 0, 0, 0, 0, 50, 0, 1);
INSERT INTO weapon VALUES ('Mirefang Katana', 'long_sword', 5, 6, 190, -15, 0, 'poison', 200, 40, 40, 60, 70, 90, 50, 0, 0, 0, 0, 0, 0, 50, 0, 1);
INSERT INTO weapon VALUES ('Galecutter', 'long_sword', 6, 7, 200, 15, 10, 'thunder', 280, 30, 30, 50, 60, 100, 60, 20, 0, 0, 0, 0, 0, 20, 30, 1);
INSERT INTO weapon VALUES ('Huntsman Bow I', 'bow', 1, 1, 90, 0, 0, 'none', 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 0);
INSERT INTO weapon VALUES ('Huntsman Bow II', 'bow', 2, 3, 130, 0, 0, 'none', 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 0);
INSERT INTO weapon VALUES ('Embertusk Bow', 'bow', 3, 5, 160, 0, 0, 'fire', 240, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 1);
INSERT INTO weapon VALUES ('Galewing Bow', 'bow', 4, 7, 190, 10, 0, 'thunder', 300, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 1);
INSERT INTO weapon VALUES ('Iron Bastion I', 'gunlance', 1, 1, 90, 0, 0, 'none', 0, 60, 60, 80, 50, 0, 0, 0, 0, 0, 0, 20, 30, 0, 0, 0);
INSERT INTO weapon VALUES ('Iron Bastion II', 'gunlance', 2, 2, 120, 0, 0, 'none', 0, 50, 50, 80, 70, 30, 0, 0, 0, 0, 0, 0, 50, 0, 0, 0);
INSERT INTO weapon VALUES ('Ember Cannon', 'gunlance', 3, 5, 170, 0, 0, 'fire', 200, 40, 50, 60, 80, 70, 30, 0, 0, 0, 0, 0, 0, 50, 0, 1);
INSERT INTO weapon VALUES ('Mire Bastion', 'gunlance', 4, 6, 180, -10, 20, 'water', 250, 40, 40, 60, 70, 90, 50, 0, 0, 0, 0, 0, 0, 30, 20, 1);
INSERT INTO weapon VALUES ('Ironhewer', 'great_sword', 1, 1, 100, 0, 0, 'none', 0, 60, 50, 80, 60, 0, 0, 0, 0, 0, 0, 30, 20, 0, 0, 0);
INSERT INTO weapon VALUES ('Ember Cleaver', 'great_sword', 2, 5, 180, 0, 0, 'fire', 250, 40, 50, 60, 80, 70, 30, 0, 0, 0, 0, 0, 0, 50, 0, 1);
INSERT INTO weapon VALUES ('Iron Kris', 'sword_and_shield', 1, 1, 70, 0, 0, 'none', 0, 60, 50, 80, 60, 0, 0, 0, 0, 0, 0, 30, 20, 0, 0, 0);
INSERT INTO weapon VALUES ('Galefang Edge', 'sword_and_shield', 2, 6, 160, 10, 0, 'thunder', 280, 40, 50, 60, 80, 70, 30, 0, 0, 0, 0, 0, 0, 50, 0, 1);
INSERT INTO weapon VALUES ('Twin Fangs', 'dual_blades', 1, 2, 90, 0, 0, 'none', 0, 60, 50, 80, 60, 0, 0, 0, 0, 0, 0, 30, 20, 0, 0, 0);
INSERT INTO weapon VALUES ('Mire Twinfangs', 'dual_blades', 2, 6, 170, -10, 0, 'poison', 180, 40, 50, 60, 80, 70, 30, 0, 0, 0, 0, 0, 0, 50, 0, 1);
INSERT INTO weapon VALUES ('Iron Maul', 'hammer', 1, 1, 100, 0, 0, 'none', 0, 60, 50, 80, 60, 0, 0, 0, 0, 0, 0, 30, 20, 0, 0, 0);
INSERT INTO weapon VALUES ('Ember Crusher', 'hammer', 2, 5, 190, 0, 0, 'fire', 240, 40, 50, 60, 80, 70, 30, 0, 0, 0, 0, 0, 0, 50, 0, 1);
INSERT INTO weapon VALUES ('Bone Chime', 'hunting_horn', 1, 1, 90, 0, 0, 'none', 0, 60, 50, 80, 60, 0, 0, 0, 0, 0, 0, 30, 20, 0, 0, 0);
INSERT INTO weapon VALUES ('Gale Chime', 'hunting_horn', 2, 6, 170, 0, 10, 'thunder', 220, 40, 50, 60, 80, 70, 30, 0, 0, 0, 0, 0, 0, 50, 0, 1);
INSERT INTO weapon VALUES ('Iron Pike', 'lance', 1, 1, 90, 0, 0, 'none', 0, 60, 50, 80, 60, 0, 0, 0, 0, 0, 0, 30, 20, 0, 0, 0);
INSERT INTO weapon VALUES ('Mire Pike', 'lance', 2, 6, 180, -5, 20, 'water', 260, 40, 50, 60, 80, 70, 30, 0, 0, 0, 0, 0, 0, 50, 0, 1);
INSERT INTO weapon VALUES ('Iron Cleft', 'switch_axe', 1, 1, 90, 0, 0, 'none', 0, 60, 50, 80, 60, 0, 0, 0, 0, 0, 0, 30, 20, 0, 0, 0);
INSERT INTO weapon VALUES ('Ember Cleft', 'switch_axe', 2, 5, 170, 0, 0, 'fire', 220, 40, 50, 60, 80, 70, 30, 0, 0, 0, 0, 0, 0, 50, 0, 1);
INSERT INTO weapon VALUES ('Iron Aegis', 'charge_blade', 1, 1, 80, 0, 0, 'none', 0, 60, 50, 80, 60, 0, 0, 0, 0, 0, 0, 30, 20, 0, 0, 0);
INSERT INTO weapon VALUES ('Gale Aegis', 'charge_blade', 2, 6, 170, 5, 0, 'thunder', 250, 40, 50, 60, 80, 70, 30, 0, 0, 0, 0, 0, 0, 50, 0, 1);
INSERT INTO weapon VALUES ('Iron Stave', 'insect_glaive', 1, 1, 80, 0, 0, 'none', 0, 60, 50, 80, 60, 0, 0, 0, 0, 0, 0, 30, 20, 0, 0, 0);
INSERT INTO weapon VALUES ('Ember Stave', 'insect_glaive', 2, 5, 170, 0, 0, 'fire', 230, 40, 50, 60, 80, 70, 30, 0, 0, 0, 0, 0, 0, 50, 0, 1);
INSERT INTO weapon VALUES ('Iron Repeater', 'light_bowgun', 1, 1, 80, 0, 0, 'none', 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 0);
INSERT INTO weapon VALUES ('Gale Repeater', 'light_bowgun', 2, 6, 160, 10, 0, 'none', 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 1);
INSERT INTO weapon VALUES ('Iron Mortar', 'heavy_bowgun', 1, 1, 100, 0, 0, 'none', 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 0);
INSERT INTO weapon VALUES ('Ember Mortar', 'heavy_bowgun', 2, 5, 190, -10, 0, 'none', 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 1);

CREATE TABLE weapon_slot (
    weapon_name TEXT NOT NULL,
    level INTEGER NOT NULL,
    count INTEGER NOT NULL,
    PRIMARY KEY (weapon_name, level)
);
INSERT INTO weapon_slot VALUES ('Ironline Blade I', 1, 1);
INSERT INTO weapon_slot VALUES ('Ironline Blade II', 1, 2);
INSERT INTO weapon_slot VALUES ('Ember Tachi I', 2, 1);
INSERT INTO weapon_slot VALUES ('Ember Tachi II', 2, 1);
INSERT INTO weapon_slot VALUES ('Ember Tachi II', 1, 1);
INSERT INTO weapon_slot VALUES ('Mirefang Katana', 2, 2);
INSERT INTO weapon_slot VALUES ('Mirefang Katana', 1, 1);
INSERT INTO weapon_slot VALUES ('Galecutter', 3, 1);
INSERT INTO weapon_slot VALUES ('Galecutter', 1, 1);
INSERT INTO weapon_slot VALUES ('Huntsman Bow I', 1, 1);
INSERT INTO weapon_slot VALUES ('Huntsman Bow II', 1, 2);
INSERT INTO weapon_slot VALUES ('Embertusk Bow', 2, 1);
INSERT INTO weapon_slot VALUES ('Galewing Bow', 3, 1);
INSERT INTO weapon_slot VALUES ('Galewing Bow', 2, 1);
INSERT INTO weapon_slot VALUES ('Iron Bastion II', 1, 1);
INSERT INTO weapon_slot VALUES ('Ember Cannon', 2, 1);
INSERT INTO weapon_slot VALUES ('Ember Cannon', 1, 1);
INSERT INTO weapon_slot VALUES ('Mire Bastion', 3, 1);
INSERT INTO weapon_slot VALUES ('Ironhewer', 1, 1);
INSERT INTO weapon_slot VALUES ('Ember Cleaver', 2, 1);
INSERT INTO weapon_slot VALUES ('Iron Kris', 1, 1);
INSERT INTO weapon_slot VALUES ('Galefang Edge', 2, 1);
INSERT INTO weapon_slot VALUES ('Twin Fangs', 1, 1);
INSERT INTO weapon_slot VALUES ('Mire Twinfangs', 2, 1);
INSERT INTO weapon_slot VALUES ('Iron Maul', 1, 1);
INSERT INTO weapon_slot VALUES ('Ember Crusher', 2, 1);
INSERT INTO weapon_slot VALUES ('Bone Chime', 1, 1);
INSERT INTO weapon_slot VALUES ('Gale Chime', 2, 1);
INSERT INTO weapon_slot VALUES ('Iron Pike', 1, 1);
INSERT INTO weapon_slot VALUES ('Mire Pike', 2, 1);
INSERT INTO weapon_slot VALUES ('Iron Cleft', 1, 1);
INSERT INTO weapon_slot VALUES ('Ember Cleft', 2, 1);
INSERT INTO weapon_slot VALUES ('Iron Aegis', 1, 1);
INSERT INTO weapon_slot VALUES ('Gale Aegis', 2, 1);
INSERT INTO weapon_slot VALUES ('Iron Stave', 1, 1);
INSERT INTO weapon_slot VALUES ('Ember Stave', 2, 1);
INSERT INTO weapon_slot VALUES ('Iron Repeater', 1, 1);
INSERT INTO weapon_slot VALUES ('Gale Repeater', 2, 1);
INSERT INTO weapon_slot VALUES ('Iron Mortar', 1, 1);
INSERT INTO weapon_slot VALUES ('Ember Mortar', 2, 1);

CREATE TABLE weapon_rampage_slot (
    weapon_name TEXT NOT NULL,
    level INTEGER NOT NULL,
    count INTEGER NOT NULL,
    PRIMARY KEY (weapon_name, level)
);
INSERT INTO weapon_rampage_slot VALUES ('Ironline Blade I', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Ironline Blade II', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Ember Tachi I', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Ember Tachi II', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Mirefang Katana', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Mirefang Katana', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Galecutter', 3, 1);
INSERT INTO weapon_rampage_slot VALUES ('Huntsman Bow I', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Huntsman Bow II', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Embertusk Bow', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Galewing Bow', 3, 1);
INSERT INTO weapon_rampage_slot VALUES ('Iron Bastion I', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Iron Bastion II', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Ember Cannon', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Mire Bastion', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Mire Bastion', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Ironhewer', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Ember Cleaver', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Iron Kris', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Galefang Edge', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Twin Fangs', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Mire Twinfangs', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Iron Maul', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Ember Crusher', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Bone Chime', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Gale Chime', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Iron Pike', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Mire Pike', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Iron Cleft', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Ember Cleft', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Iron Aegis', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Gale Aegis', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Iron Stave', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Ember Stave', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Iron Repeater', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Gale Repeater', 2, 1);
INSERT INTO weapon_rampage_slot VALUES ('Iron Mortar', 1, 1);
INSERT INTO weapon_rampage_slot VALUES ('Ember Mortar', 2, 1);

-- Weapon-type specials. Gunlance: shelling type (normal, long, wide) and level.
CREATE TABLE weapon_gunlance (
    weapon_name TEXT NOT NULL PRIMARY KEY,
    shelling_type TEXT NOT NULL,
    shelling_level INTEGER NOT NULL
);
INSERT INTO weapon_gunlance VALUES ('Iron Bastion I', 'normal', 1);
INSERT INTO weapon_gunlance VALUES ('Iron Bastion II', 'normal', 2);
INSERT INTO weapon_gunlance VALUES ('Ember Cannon', 'wide', 3);
INSERT INTO weapon_gunlance VALUES ('Mire Bastion', 'long', 4);

-- Switch axe and charge blade: phial type (localized as phial:<type>) and value; insect glaive:
-- kinsect level; bowguns: deviation, special ammo and ammo capacities (ammo types <family>_<level>).
CREATE TABLE weapon_switch_axe (
    weapon_name TEXT NOT NULL PRIMARY KEY,
    phial_type TEXT NOT NULL,
    phial_value INTEGER NOT NULL
);
INSERT INTO weapon_switch_axe VALUES ('Iron Cleft', 'power', 0);
INSERT INTO weapon_switch_axe VALUES ('Ember Cleft', 'dragon', 300);

CREATE TABLE weapon_charge_blade (
    weapon_name TEXT NOT NULL PRIMARY KEY,
    phial_type TEXT NOT NULL
);
INSERT INTO weapon_charge_blade VALUES ('Iron Aegis', 'impact');
INSERT INTO weapon_charge_blade VALUES ('Gale Aegis', 'element');

CREATE TABLE weapon_insect_glaive (
    weapon_name TEXT NOT NULL PRIMARY KEY,
    kinsect_level INTEGER NOT NULL
);
INSERT INTO weapon_insect_glaive VALUES ('Iron Stave', 1);
INSERT INTO weapon_insect_glaive VALUES ('Ember Stave', 5);

CREATE TABLE weapon_bowgun (
    weapon_name TEXT NOT NULL PRIMARY KEY,
    deviation TEXT NOT NULL,
    special_ammo TEXT NOT NULL
);
INSERT INTO weapon_bowgun VALUES ('Iron Repeater', 'none', 'wyvernblast');
INSERT INTO weapon_bowgun VALUES ('Gale Repeater', 'mild', 'wyvernblast');
INSERT INTO weapon_bowgun VALUES ('Iron Mortar', 'none', 'wyvernheart');
INSERT INTO weapon_bowgun VALUES ('Ember Mortar', 'mild', 'wyvernsnipe');

CREATE TABLE weapon_bowgun_ammo (
    weapon_name TEXT NOT NULL,
    ammo_type TEXT NOT NULL,
    capacity INTEGER NOT NULL,
    PRIMARY KEY (weapon_name, ammo_type)
);
INSERT INTO weapon_bowgun_ammo VALUES ('Iron Repeater', 'normal_1', 6);
INSERT INTO weapon_bowgun_ammo VALUES ('Iron Repeater', 'normal_2', 4);
INSERT INTO weapon_bowgun_ammo VALUES ('Iron Repeater', 'recover_1', 3);
INSERT INTO weapon_bowgun_ammo VALUES ('Gale Repeater', 'normal_2', 5);
INSERT INTO weapon_bowgun_ammo VALUES ('Gale Repeater', 'pierce_1', 4);
INSERT INTO weapon_bowgun_ammo VALUES ('Gale Repeater', 'spread_1', 3);
INSERT INTO weapon_bowgun_ammo VALUES ('Gale Repeater', 'flaming', 4);
INSERT INTO weapon_bowgun_ammo VALUES ('Iron Mortar', 'normal_1', 5);
INSERT INTO weapon_bowgun_ammo VALUES ('Iron Mortar', 'pierce_1', 3);
INSERT INTO weapon_bowgun_ammo VALUES ('Ember Mortar', 'normal_2', 4);
INSERT INTO weapon_bowgun_ammo VALUES ('Ember Mortar', 'pierce_2', 3);
INSERT INTO weapon_bowgun_ammo VALUES ('Ember Mortar', 'spread_2', 2);
INSERT INTO weapon_bowgun_ammo VALUES ('Ember Mortar', 'sticky_1', 2);

-- Bow: one weapon_bow row per bow (coatings and charges only attach through it).
CREATE TABLE weapon_bow (
    weapon_name TEXT NOT NULL PRIMARY KEY
);
INSERT INTO weapon_bow VALUES ('Huntsman Bow I');
INSERT INTO weapon_bow VALUES ('Huntsman Bow II');
INSERT INTO weapon_bow VALUES ('Embertusk Bow');
INSERT INTO weapon_bow VALUES ('Galewing Bow');

-- Coatings (close_range, power, poison, paralysis, sleep, blast); has_powerup marks an
-- improved coating.
CREATE TABLE weapon_bow_coating (
    weapon_name TEXT NOT NULL,
    coating_type TEXT NOT NULL,
    has_powerup INTEGER NOT NULL,
    PRIMARY KEY (weapon_name, coating_type)
);
INSERT INTO weapon_bow_coating VALUES ('Huntsman Bow I', 'close_range', 0);
INSERT INTO weapon_bow_coating VALUES ('Huntsman Bow I', 'power', 0);
INSERT INTO weapon_bow_coating VALUES ('Huntsman Bow II', 'close_range', 0);
INSERT INTO weapon_bow_coating VALUES ('Huntsman Bow II', 'power', 0);
INSERT INTO weapon_bow_coating VALUES ('Huntsman Bow II', 'poison', 0);
INSERT INTO weapon_bow_coating VALUES ('Embertusk Bow', 'close_range', 1);
INSERT INTO weapon_bow_coating VALUES ('Embertusk Bow', 'power', 0);
INSERT INTO weapon_bow_coating VALUES ('Embertusk Bow', 'blast', 0);
INSERT INTO weapon_bow_coating VALUES ('Galewing Bow', 'close_range', 0);
INSERT INTO weapon_bow_coating VALUES ('Galewing Bow', 'power', 1);
INSERT INTO weapon_bow_coating VALUES ('Galewing Bow', 'paralysis', 0);
INSERT INTO weapon_bow_coating VALUES ('Galewing Bow', 'sleep', 0);

-- Charge levels and their shot type (rapid, pierce, spread; "none" = level not available).
CREATE TABLE weapon_bow_charge (
    weapon_name TEXT NOT NULL,
    charge_level INTEGER NOT NULL,
    charge_type TEXT NOT NULL,
    PRIMARY KEY (weapon_name, charge_level)
);
INSERT INTO weapon_bow_charge VALUES ('Huntsman Bow I', 1, 'rapid');
INSERT INTO weapon_bow_charge VALUES ('Huntsman Bow I', 2, 'rapid');
INSERT INTO weapon_bow_charge VALUES ('Huntsman Bow I', 3, 'spread');
INSERT INTO weapon_bow_charge VALUES ('Huntsman Bow II', 1, 'rapid');
INSERT INTO weapon_bow_charge VALUES ('Huntsman Bow II', 2, 'rapid');
INSERT INTO weapon_bow_charge VALUES ('Huntsman Bow II', 3, 'pierce');
INSERT INTO weapon_bow_charge VALUES ('Embertusk Bow', 1, 'spread');
INSERT INTO weapon_bow_charge VALUES ('Embertusk Bow', 2, 'spread');
INSERT INTO weapon_bow_charge VALUES ('Embertusk Bow', 3, 'rapid');
INSERT INTO weapon_bow_charge VALUES ('Embertusk Bow', 4, 'none');
INSERT INTO weapon_bow_charge VALUES ('Galewing Bow', 1, 'pierce');
INSERT INTO weapon_bow_charge VALUES ('Galewing Bow', 2, 'pierce');
INSERT INTO weapon_bow_charge VALUES ('Galewing Bow', 3, 'pierce');
INSERT INTO weapon_bow_charge VALUES ('Galewing Bow', 4, 'rapid');

-- ---------------------------------------------------------------------------------------------
-- Decorations (slot level 1-4) and the skills they give.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE decoration (
    name TEXT NOT NULL PRIMARY KEY,
    slot_level INTEGER NOT NULL,
    rarity INTEGER NOT NULL
);
INSERT INTO decoration VALUES ('Hide Jewel 1', 1, 4);
INSERT INTO decoration VALUES ('Sheathe Jewel 1', 1, 4);
INSERT INTO decoration VALUES ('Ember Guard Jewel 1', 1, 4);
INSERT INTO decoration VALUES ('Flame Jewel 1', 1, 5);
INSERT INTO decoration VALUES ('Storm Jewel 1', 1, 5);
INSERT INTO decoration VALUES ('Fury Jewel 2', 2, 5);
INSERT INTO decoration VALUES ('Keen Jewel 2', 2, 5);
INSERT INTO decoration VALUES ('Weakpoint Jewel 2', 2, 6);
INSERT INTO decoration VALUES ('Crit Jewel 3', 3, 7);
INSERT INTO decoration VALUES ('Handy Jewel 3', 3, 7);
INSERT INTO decoration VALUES ('Polish Jewel 3', 3, 7);
INSERT INTO decoration VALUES ('Fury Jewel+ 4', 4, 8);
INSERT INTO decoration VALUES ('Keen Fury Jewel 4', 4, 8);

CREATE TABLE decoration_skill (
    decoration_name TEXT NOT NULL,
    skill_name TEXT NOT NULL,
    level INTEGER NOT NULL,
    PRIMARY KEY (decoration_name, skill_name)
);
INSERT INTO decoration_skill VALUES ('Hide Jewel 1', 'Hide Plating', 1);
INSERT INTO decoration_skill VALUES ('Sheathe Jewel 1', 'Quick Sheathe', 1);
INSERT INTO decoration_skill VALUES ('Ember Guard Jewel 1', 'Ember Guard', 1);
INSERT INTO decoration_skill VALUES ('Flame Jewel 1', 'Flame Attunement', 1);
INSERT INTO decoration_skill VALUES ('Storm Jewel 1', 'Storm Attunement', 1);
INSERT INTO decoration_skill VALUES ('Fury Jewel 2', 'Raw Fury', 1);
INSERT INTO decoration_skill VALUES ('Keen Jewel 2', 'Keen Eye', 1);
INSERT INTO decoration_skill VALUES ('Weakpoint Jewel 2', 'Weak Point Hunter', 1);
INSERT INTO decoration_skill VALUES ('Crit Jewel 3', 'Critical Boost', 1);
INSERT INTO decoration_skill VALUES ('Handy Jewel 3', 'Handicraft', 1);
INSERT INTO decoration_skill VALUES ('Polish Jewel 3', 'Protective Polish', 1);
INSERT INTO decoration_skill VALUES ('Fury Jewel+ 4', 'Raw Fury', 2);
INSERT INTO decoration_skill VALUES ('Keen Fury Jewel 4', 'Keen Eye', 1);
INSERT INTO decoration_skill VALUES ('Keen Fury Jewel 4', 'Raw Fury', 1);

-- Rampage decorations (slot level 1-3), one rampage skill each.
CREATE TABLE rampage_decoration (
    name TEXT NOT NULL PRIMARY KEY,
    slot_level INTEGER NOT NULL,
    rarity INTEGER NOT NULL,
    rampage_skill_name TEXT NOT NULL
);
INSERT INTO rampage_decoration VALUES ('Tempering Sigil I', 1, 5, 'Edge Tempering I');
INSERT INTO rampage_decoration VALUES ('Focus Sigil I', 1, 5, 'Honed Focus I');
INSERT INTO rampage_decoration VALUES ('Tempering Sigil II', 2, 6, 'Edge Tempering II');
INSERT INTO rampage_decoration VALUES ('Focus Sigil II', 2, 6, 'Honed Focus II');
INSERT INTO rampage_decoration VALUES ('Flare Sigil', 2, 6, 'Flare Infusion');
INSERT INTO rampage_decoration VALUES ('Storm Sigil', 2, 6, 'Storm Infusion');
INSERT INTO rampage_decoration VALUES ('Bare Steel Sigil', 2, 6, 'Bare Steel');
INSERT INTO rampage_decoration VALUES ('Keen Element Sigil', 3, 7, 'Keen Element');
INSERT INTO rampage_decoration VALUES ('Beastbane Sigil', 3, 7, 'Beastbane');
INSERT INTO rampage_decoration VALUES ('Wyrmbane Sigil', 3, 7, 'Wyrmbane');
INSERT INTO rampage_decoration VALUES ('Wrath Sigil', 3, 7, 'Wounded Wrath');

-- ---------------------------------------------------------------------------------------------
-- Monsters, hitzones (state_index 0 = normal, 1 = after the part breaks), status weaknesses
-- (poison, sleep, paralysis, blast; level 1-3).
-- ---------------------------------------------------------------------------------------------
CREATE TABLE monster (
    name TEXT NOT NULL PRIMARY KEY,
    species TEXT NOT NULL,
    sort_order INTEGER NOT NULL
);
INSERT INTO monster VALUES ('Embertusk', 'fanged_beast', 1);
INSERT INTO monster VALUES ('Galevane', 'flying_wyvern', 2);
INSERT INTO monster VALUES ('Mirefang', 'piscine_wyvern', 3);

CREATE TABLE monster_hitzone (
    monster_name TEXT NOT NULL,
    part_name TEXT NOT NULL,
    state_index INTEGER NOT NULL,
    sever INTEGER NOT NULL,
    blunt INTEGER NOT NULL,
    shot INTEGER NOT NULL,
    fire INTEGER NOT NULL,
    water INTEGER NOT NULL,
    ice INTEGER NOT NULL,
    thunder INTEGER NOT NULL,
    dragon INTEGER NOT NULL,
    PRIMARY KEY (monster_name, part_name, state_index)
);
INSERT INTO monster_hitzone VALUES ('Embertusk', 'Head', 0, 62, 65, 55, 5, 25, 15, 10, 5);
INSERT INTO monster_hitzone VALUES ('Embertusk', 'Head', 1, 70, 72, 60, 5, 30, 18, 12, 5);
INSERT INTO monster_hitzone VALUES ('Embertusk', 'Back', 0, 35, 38, 30, 0, 15, 10, 5, 0);
INSERT INTO monster_hitzone VALUES ('Embertusk', 'Foreleg', 0, 45, 45, 40, 0, 20, 12, 8, 5);
INSERT INTO monster_hitzone VALUES ('Embertusk', 'Hindleg', 0, 40, 42, 35, 0, 18, 10, 5, 5);
INSERT INTO monster_hitzone VALUES ('Embertusk', 'Tail', 0, 50, 40, 45, 5, 22, 15, 10, 5);
INSERT INTO monster_hitzone VALUES ('Galevane', 'Head', 0, 60, 55, 50, 20, 10, 5, 0, 15);
INSERT INTO monster_hitzone VALUES ('Galevane', 'Head', 1, 70, 65, 60, 25, 15, 10, 0, 20);
INSERT INTO monster_hitzone VALUES ('Galevane', 'Neck', 0, 48, 45, 45, 15, 5, 5, 0, 10);
INSERT INTO monster_hitzone VALUES ('Galevane', 'Wing', 0, 40, 35, 55, 25, 10, 10, 0, 20);
INSERT INTO monster_hitzone VALUES ('Galevane', 'Body', 0, 38, 40, 35, 10, 5, 5, 0, 10);
INSERT INTO monster_hitzone VALUES ('Galevane', 'Leg', 0, 35, 35, 30, 10, 5, 5, 0, 5);
INSERT INTO monster_hitzone VALUES ('Galevane', 'Tail', 0, 55, 40, 50, 20, 10, 5, 0, 15);
INSERT INTO monster_hitzone VALUES ('Mirefang', 'Head', 0, 55, 60, 50, 10, 0, 15, 25, 10);
INSERT INTO monster_hitzone VALUES ('Mirefang', 'Fin', 0, 45, 30, 50, 10, 0, 10, 30, 10);
INSERT INTO monster_hitzone VALUES ('Mirefang', 'Fin', 1, 52, 36, 56, 12, 0, 12, 35, 12);
INSERT INTO monster_hitzone VALUES ('Mirefang', 'Body', 0, 36, 40, 32, 5, 0, 10, 18, 5);
INSERT INTO monster_hitzone VALUES ('Mirefang', 'Tail', 0, 48, 44, 42, 10, 0, 12, 22, 8);

CREATE TABLE monster_weakness (
    monster_name TEXT NOT NULL,
    status TEXT NOT NULL,
    level INTEGER NOT NULL,
    PRIMARY KEY (monster_name, status)
);
INSERT INTO monster_weakness VALUES ('Embertusk', 'poison', 2);
INSERT INTO monster_weakness VALUES ('Embertusk', 'sleep', 1);
INSERT INTO monster_weakness VALUES ('Embertusk', 'paralysis', 3);
INSERT INTO monster_weakness VALUES ('Embertusk', 'blast', 1);
INSERT INTO monster_weakness VALUES ('Galevane', 'poison', 1);
INSERT INTO monster_weakness VALUES ('Galevane', 'sleep', 2);
INSERT INTO monster_weakness VALUES ('Galevane', 'paralysis', 2);
INSERT INTO monster_weakness VALUES ('Galevane', 'blast', 3);
INSERT INTO monster_weakness VALUES ('Mirefang', 'poison', 3);
INSERT INTO monster_weakness VALUES ('Mirefang', 'sleep', 2);
INSERT INTO monster_weakness VALUES ('Mirefang', 'paralysis', 1);
INSERT INTO monster_weakness VALUES ('Mirefang', 'blast', 2);

-- ---------------------------------------------------------------------------------------------
-- Augment (qurious) rules: cumulative deltas per bonus and level; slot_cost counts against the
-- weapon's augment slot budget. Element/status gains per weapon class are in
-- augment_element_rule (a class without rows falls back to 'standard').
-- ---------------------------------------------------------------------------------------------
CREATE TABLE augment_rule (
    bonus TEXT NOT NULL,
    level INTEGER NOT NULL,
    slot_cost INTEGER NOT NULL,
    attack_delta INTEGER NOT NULL,
    affinity_delta INTEGER NOT NULL,
    sharpness_amount INTEGER NOT NULL,
    rampage_slot_delta INTEGER NOT NULL,
    shelling_delta INTEGER NOT NULL,
    PRIMARY KEY (bonus, level)
);
INSERT INTO augment_rule VALUES ('attack', 1, 2, 4, 0, 0, 0, 0);
INSERT INTO augment_rule VALUES ('attack', 2, 4, 8, 0, 0, 0, 0);
INSERT INTO augment_rule VALUES ('attack', 3, 6, 12, 0, 0, 0, 0);
INSERT INTO augment_rule VALUES ('attack', 4, 8, 15, 0, 0, 0, 0);
INSERT INTO augment_rule VALUES ('affinity', 1, 2, 0, 4, 0, 0, 0);
INSERT INTO augment_rule VALUES ('affinity', 2, 4, 0, 8, 0, 0, 0);
INSERT INTO augment_rule VALUES ('affinity', 3, 6, 0, 11, 0, 0, 0);
INSERT INTO augment_rule VALUES ('affinity', 4, 8, 0, 14, 0, 0, 0);
INSERT INTO augment_rule VALUES ('element', 1, 1, 0, 0, 0, 0, 0);
INSERT INTO augment_rule VALUES ('element', 2, 2, 0, 0, 0, 0, 0);
INSERT INTO augment_rule VALUES ('element', 3, 3, 0, 0, 0, 0, 0);
INSERT INTO augment_rule VALUES ('element', 4, 4, 0, 0, 0, 0, 0);
INSERT INTO augment_rule VALUES ('status', 1, 1, 0, 0, 0, 0, 0);
INSERT INTO augment_rule VALUES ('status', 2, 2, 0, 0, 0, 0, 0);
INSERT INTO augment_rule VALUES ('status', 3, 3, 0, 0, 0, 0, 0);
INSERT INTO augment_rule VALUES ('sharpness', 1, 3, 0, 0, 10, 0, 0);
INSERT INTO augment_rule VALUES ('sharpness', 2, 6, 0, 0, 20, 0, 0);
INSERT INTO augment_rule VALUES ('rampage_slot_upgrade', 1, 3, 0, 0, 0, 1, 0);
INSERT INTO augment_rule VALUES ('shelling_level', 1, 2, 0, 0, 0, 0, 1);
INSERT INTO augment_rule VALUES ('shelling_level', 2, 4, 0, 0, 0, 0, 2);

-- weapon_class: gs_hammer, lance_gunlance, gs, bow_db, standard.
CREATE TABLE augment_element_rule (
    bonus TEXT NOT NULL,
    level INTEGER NOT NULL,
    weapon_class TEXT NOT NULL,
    delta INTEGER NOT NULL,
    PRIMARY KEY (bonus, level, weapon_class)
);
INSERT INTO augment_element_rule VALUES ('element', 1, 'standard', 30);
INSERT INTO augment_element_rule VALUES ('element', 2, 'standard', 50);
INSERT INTO augment_element_rule VALUES ('element', 3, 'standard', 70);
INSERT INTO augment_element_rule VALUES ('element', 4, 'standard', 90);
INSERT INTO augment_element_rule VALUES ('element', 1, 'gs_hammer', 40);
INSERT INTO augment_element_rule VALUES ('element', 2, 'gs_hammer', 70);
INSERT INTO augment_element_rule VALUES ('element', 3, 'gs_hammer', 100);
INSERT INTO augment_element_rule VALUES ('element', 4, 'gs_hammer', 120);
INSERT INTO augment_element_rule VALUES ('element', 1, 'lance_gunlance', 35);
INSERT INTO augment_element_rule VALUES ('element', 2, 'lance_gunlance', 60);
INSERT INTO augment_element_rule VALUES ('element', 3, 'lance_gunlance', 85);
INSERT INTO augment_element_rule VALUES ('element', 4, 'lance_gunlance', 105);
INSERT INTO augment_element_rule VALUES ('status', 1, 'standard', 20);
INSERT INTO augment_element_rule VALUES ('status', 2, 'standard', 40);
INSERT INTO augment_element_rule VALUES ('status', 3, 'standard', 60);
INSERT INTO augment_element_rule VALUES ('status', 1, 'gs', 30);
INSERT INTO augment_element_rule VALUES ('status', 2, 'gs', 55);
INSERT INTO augment_element_rule VALUES ('status', 3, 'gs', 80);
INSERT INTO augment_element_rule VALUES ('status', 1, 'bow_db', 15);
INSERT INTO augment_element_rule VALUES ('status', 2, 'bow_db', 30);
INSERT INTO augment_element_rule VALUES ('status', 3, 'bow_db', 45);

-- ---------------------------------------------------------------------------------------------
-- Motion values per weapon type (damage_type: sever, blunt, shot). A move with
-- required_weapon_state_id can only be used in that weapon state.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE motion_value (
    weapon_type TEXT NOT NULL,
    name TEXT NOT NULL,
    sort_order INTEGER NOT NULL,
    motion_value INTEGER NOT NULL,
    element_modifier REAL NOT NULL,
    status_modifier REAL NOT NULL,
    damage_type TEXT NOT NULL,
    required_weapon_state_id TEXT,
    ignores_weapon_state_raw INTEGER NOT NULL,
    ignores_weapon_state_element INTEGER NOT NULL,
    PRIMARY KEY (weapon_type, name)
);
INSERT INTO motion_value VALUES ('long_sword', 'Rising Cut', 1, 26, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('long_sword', 'Quick Thrust', 2, 14, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('long_sword', 'Crescent Sweep', 3, 30, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('long_sword', 'Spirit Cleave 1', 4, 30, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('long_sword', 'Spirit Cleave 2', 5, 32, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('long_sword', 'Spirit Cleave 3', 6, 36, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('long_sword', 'Crimson Release', 7, 110, 1.5, 1.0, 'sever', 'spirit_red', 0, 0);
INSERT INTO motion_value VALUES ('long_sword', 'Sheathe Flash', 8, 80, 1.0, 0.5, 'sever', NULL, 1, 1);
INSERT INTO motion_value VALUES ('bow', 'Charged Shot Lv1', 1, 12, 0.8, 0.8, 'shot', NULL, 0, 0);
INSERT INTO motion_value VALUES ('bow', 'Charged Shot Lv2', 2, 15, 0.9, 0.9, 'shot', NULL, 0, 0);
INSERT INTO motion_value VALUES ('bow', 'Charged Shot Lv3', 3, 18, 1.0, 1.0, 'shot', NULL, 0, 0);
INSERT INTO motion_value VALUES ('bow', 'Arc Volley', 4, 25, 0.6, 0.5, 'shot', NULL, 0, 1);
INSERT INTO motion_value VALUES ('bow', 'Skyfall Arrow', 5, 90, 1.2, 1.0, 'shot', NULL, 0, 0);
INSERT INTO motion_value VALUES ('bow', 'Quiver Rake', 6, 20, 1.0, 1.0, 'sever', NULL, 1, 1);
INSERT INTO motion_value VALUES ('gunlance', 'Lunge', 1, 22, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('gunlance', 'Upswing', 2, 30, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('gunlance', 'Overhead Smash', 3, 42, 1.0, 1.0, 'blunt', NULL, 0, 0);
INSERT INTO motion_value VALUES ('gunlance', 'Wide Sweep', 4, 50, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('gunlance', 'Bastion Drive', 5, 60, 1.2, 1.0, 'sever', 'overheated', 0, 0);
INSERT INTO motion_value VALUES ('great_sword', 'Overhead Slash', 1, 48, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('great_sword', 'Wide Slash', 2, 36, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('great_sword', 'Charged Slash', 3, 90, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('great_sword', 'Kick', 4, 2, 1.0, 1.0, 'blunt', NULL, 0, 0);
INSERT INTO motion_value VALUES ('sword_and_shield', 'Chop', 1, 14, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('sword_and_shield', 'Lateral Slash', 2, 13, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('sword_and_shield', 'Shield Bash', 3, 14, 1.0, 1.0, 'blunt', NULL, 0, 0);
INSERT INTO motion_value VALUES ('sword_and_shield', 'Perfect Rush', 4, 40, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('dual_blades', 'Double Slash', 1, 20, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('dual_blades', 'Blade Dance', 2, 38, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('dual_blades', 'Lunging Strike', 3, 16, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('hammer', 'Upswing Blow', 1, 90, 1.0, 1.0, 'blunt', NULL, 0, 0);
INSERT INTO motion_value VALUES ('hammer', 'Side Smash', 2, 20, 1.0, 1.0, 'blunt', NULL, 0, 0);
INSERT INTO motion_value VALUES ('hammer', 'Spinning Bludgeon', 3, 60, 1.0, 1.0, 'blunt', NULL, 0, 0);
INSERT INTO motion_value VALUES ('hunting_horn', 'Left Swing', 1, 27, 1.0, 1.0, 'blunt', NULL, 0, 0);
INSERT INTO motion_value VALUES ('hunting_horn', 'Overhead Smash', 2, 35, 1.0, 1.0, 'blunt', NULL, 0, 0);
INSERT INTO motion_value VALUES ('hunting_horn', 'Backwards Strike', 3, 40, 1.0, 1.0, 'blunt', NULL, 0, 0);
INSERT INTO motion_value VALUES ('lance', 'Mid Thrust', 1, 23, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('lance', 'High Thrust', 2, 23, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('lance', 'Counter Thrust', 3, 50, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('switch_axe', 'Overhead Slash', 1, 28, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('switch_axe', 'Element Discharge', 2, 40, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('switch_axe', 'Heavy Slam', 3, 50, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('charge_blade', 'Forward Slash', 1, 14, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('charge_blade', 'Amped Element Discharge', 2, 80, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('charge_blade', 'Shield Thrust', 3, 8, 1.0, 1.0, 'blunt', NULL, 0, 0);
INSERT INTO motion_value VALUES ('insect_glaive', 'Rising Slash', 1, 28, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('insect_glaive', 'Vaulting Strike', 2, 18, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('insect_glaive', 'Descending Thrust', 3, 40, 1.0, 1.0, 'sever', NULL, 0, 0);
INSERT INTO motion_value VALUES ('light_bowgun', 'Normal Shot', 1, 10, 1.0, 1.0, 'shot', NULL, 0, 0);
INSERT INTO motion_value VALUES ('light_bowgun', 'Pierce Shot', 2, 7, 1.0, 1.0, 'shot', NULL, 0, 0);
INSERT INTO motion_value VALUES ('light_bowgun', 'Wyvernblast', 3, 25, 1.0, 1.0, 'shot', NULL, 0, 0);
INSERT INTO motion_value VALUES ('heavy_bowgun', 'Normal Shot', 1, 10, 1.0, 1.0, 'shot', NULL, 0, 0);
INSERT INTO motion_value VALUES ('heavy_bowgun', 'Spread Shot', 2, 5, 1.0, 1.0, 'shot', NULL, 0, 0);
INSERT INTO motion_value VALUES ('heavy_bowgun', 'Wyvernheart', 3, 12, 1.0, 1.0, 'shot', NULL, 0, 0);

-- Weapon states (every type has 'none'). localization_id NULL = key weapon_state:<type>:<state>.
CREATE TABLE weapon_state (
    weapon_type TEXT NOT NULL,
    state_id TEXT NOT NULL,
    sort_order INTEGER NOT NULL,
    localization_id TEXT,
    raw_multiplier REAL NOT NULL,
    element_multiplier REAL NOT NULL,
    required_phial_type TEXT,
    required_coating_type TEXT,
    applies_to_all_moves INTEGER NOT NULL,
    attack_multiplier_bonus REAL NOT NULL,
    PRIMARY KEY (weapon_type, state_id)
);
INSERT INTO weapon_state VALUES ('long_sword', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('long_sword', 'spirit_white', 1, NULL, 1.03, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('long_sword', 'spirit_yellow', 2, NULL, 1.05, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('long_sword', 'spirit_red', 3, NULL, 1.1, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('bow', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('bow', 'close_range_coating', 1, 'coating:close_range', 1.25, 1.0, NULL, 'close_range', 0, 0.0);
INSERT INTO weapon_state VALUES ('bow', 'power_coating', 2, NULL, 1.3, 1.0, NULL, 'power', 0, 0.0);
INSERT INTO weapon_state VALUES ('gunlance', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('gunlance', 'overheated', 1, NULL, 1.0, 1.1, NULL, NULL, 0, 0.1);
INSERT INTO weapon_state VALUES ('great_sword', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('sword_and_shield', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('dual_blades', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('hammer', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('hunting_horn', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('lance', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('switch_axe', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('charge_blade', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('insect_glaive', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('light_bowgun', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);
INSERT INTO weapon_state VALUES ('heavy_bowgun', 'none', 0, NULL, 1.0, 1.0, NULL, NULL, 1, 0.0);

-- Moves a state applies to when applies_to_all_moves = 0.
CREATE TABLE weapon_state_move (
    weapon_type TEXT NOT NULL,
    state_id TEXT NOT NULL,
    move_name TEXT NOT NULL,
    PRIMARY KEY (weapon_type, state_id, move_name)
);
INSERT INTO weapon_state_move VALUES ('bow', 'close_range_coating', 'Charged Shot Lv1');
INSERT INTO weapon_state_move VALUES ('bow', 'close_range_coating', 'Charged Shot Lv2');
INSERT INTO weapon_state_move VALUES ('bow', 'close_range_coating', 'Charged Shot Lv3');
INSERT INTO weapon_state_move VALUES ('bow', 'power_coating', 'Charged Shot Lv1');
INSERT INTO weapon_state_move VALUES ('bow', 'power_coating', 'Charged Shot Lv2');
INSERT INTO weapon_state_move VALUES ('bow', 'power_coating', 'Charged Shot Lv3');
INSERT INTO weapon_state_move VALUES ('bow', 'power_coating', 'Skyfall Arrow');
INSERT INTO weapon_state_move VALUES ('gunlance', 'overheated', 'Overhead Smash');
INSERT INTO weapon_state_move VALUES ('gunlance', 'overheated', 'Wide Sweep');
INSERT INTO weapon_state_move VALUES ('gunlance', 'overheated', 'Bastion Drive');

-- ---------------------------------------------------------------------------------------------
-- Items and materials. shop_price / point_price NULL = not sold / not exchangeable.
-- category is the raw item category (Material, Tool, Consume, ...) that the app labels; craft
-- costs by category are localized as material_category:<category_name>.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE item (
    name TEXT NOT NULL PRIMARY KEY,
    rarity INTEGER NOT NULL,
    shop_price INTEGER,
    point_price INTEGER,
    category TEXT
);
INSERT INTO item VALUES ('Iron Ore', 1, 40, 60, 'Material');
INSERT INTO item VALUES ('Duskite Ore', 3, NULL, 150, 'Material');
INSERT INTO item VALUES ('Lumen Crystal', 5, NULL, 400, 'Material');
INSERT INTO item VALUES ('Ember Stone', 4, NULL, 300, 'Material');
INSERT INTO item VALUES ('Sturdy Bone', 1, NULL, 50, 'Material');
INSERT INTO item VALUES ('Heavy Bone', 4, NULL, 250, 'Material');
INSERT INTO item VALUES ('Bitterleaf Herb', 1, 8, NULL, 'Material');
INSERT INTO item VALUES ('Glowcap Mushroom', 2, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Ember Pepper', 2, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Honey Drop', 1, NULL, 40, 'Material');
INSERT INTO item VALUES ('Hardshell Beetle', 2, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Spark Beetle', 3, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Slatefish Fin', 3, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Embertusk Hide', 3, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Embertusk Tusk', 3, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Ember Sac', 4, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Embertusk Hide+', 5, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Embertusk Tusk+', 5, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Embertusk Mantle', 6, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Galevane Feather', 4, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Galevane Talon', 4, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Storm Sac', 5, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Galevane Feather+', 6, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Galevane Talon+', 6, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Galevane Plume', 7, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Mirefang Scale+', 6, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Mirefang Fin+', 6, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Mire Gem', 7, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Anomaly Shard', 5, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Anomaly Core', 7, NULL, NULL, 'Material');
INSERT INTO item VALUES ('Herbal Tonic', 1, 30, NULL, 'Consume');
INSERT INTO item VALUES ('Powercharm', 3, NULL, NULL, 'Tool');
INSERT INTO item VALUES ('Powertalon', 5, NULL, NULL, 'Tool');
INSERT INTO item VALUES ('Demondrug', 3, NULL, NULL, 'Consume');
INSERT INTO item VALUES ('Mega Demondrug', 4, NULL, NULL, 'Consume');
INSERT INTO item VALUES ('Might Seed', 2, 70, NULL, 'Consume');
INSERT INTO item VALUES ('Demon Powder', 4, NULL, NULL, 'Consume');
INSERT INTO item VALUES ('Dango Booster', 2, NULL, NULL, 'Consume');

-- Damage effects of items (same JSON as skill_effect).
CREATE TABLE item_effect (
    name TEXT NOT NULL PRIMARY KEY,
    effects TEXT NOT NULL
);
INSERT INTO item_effect VALUES ('Powercharm', '[{"kind":"attackFlat","value":5}]');
INSERT INTO item_effect VALUES ('Powertalon', '[{"kind":"attackFlat","value":8}]');
INSERT INTO item_effect VALUES ('Demondrug', '[{"kind":"attackFlat","value":4}]');
INSERT INTO item_effect VALUES ('Mega Demondrug', '[{"kind":"attackFlat","value":6}]');
INSERT INTO item_effect VALUES ('Might Seed', '[{"kind":"attackFlat","value":8}]');
INSERT INTO item_effect VALUES ('Demon Powder', '[{"kind":"attackFlat","value":9}]');
INSERT INTO item_effect VALUES ('Dango Booster', '[{"kind":"attackFlat","value":7}]');

-- Combination recipes: ingredients by recipe_no, output and quantity made.
CREATE TABLE item_combination (
    recipe_no INTEGER NOT NULL PRIMARY KEY,
    output_item_name TEXT NOT NULL,
    quantity INTEGER NOT NULL
);
INSERT INTO item_combination VALUES (1, 'Herbal Tonic', 1);
INSERT INTO item_combination VALUES (2, 'Demondrug', 1);
INSERT INTO item_combination VALUES (3, 'Mega Demondrug', 1);
INSERT INTO item_combination VALUES (4, 'Demon Powder', 1);

CREATE TABLE item_combination_ingredient (
    recipe_no INTEGER NOT NULL,
    item_name TEXT NOT NULL
);
INSERT INTO item_combination_ingredient VALUES (1, 'Bitterleaf Herb');
INSERT INTO item_combination_ingredient VALUES (1, 'Honey Drop');
INSERT INTO item_combination_ingredient VALUES (2, 'Ember Pepper');
INSERT INTO item_combination_ingredient VALUES (2, 'Glowcap Mushroom');
INSERT INTO item_combination_ingredient VALUES (3, 'Demondrug');
INSERT INTO item_combination_ingredient VALUES (3, 'Honey Drop');
INSERT INTO item_combination_ingredient VALUES (4, 'Ember Pepper');
INSERT INTO item_combination_ingredient VALUES (4, 'Spark Beetle');

-- Gathering points and meowcenaries trips: item, map, rank (village, low, high, master).
CREATE TABLE item_gather (
    item_name TEXT NOT NULL,
    map_name TEXT NOT NULL,
    rank TEXT NOT NULL,
    PRIMARY KEY (item_name, map_name, rank)
);
INSERT INTO item_gather VALUES ('Iron Ore', 'Ashfall Ridge', 'village');
INSERT INTO item_gather VALUES ('Iron Ore', 'Ashfall Ridge', 'low');
INSERT INTO item_gather VALUES ('Iron Ore', 'Ashfall Ridge', 'high');
INSERT INTO item_gather VALUES ('Iron Ore', 'Gale Plateau', 'low');
INSERT INTO item_gather VALUES ('Duskite Ore', 'Ashfall Ridge', 'low');
INSERT INTO item_gather VALUES ('Duskite Ore', 'Gale Plateau', 'high');
INSERT INTO item_gather VALUES ('Lumen Crystal', 'Gale Plateau', 'high');
INSERT INTO item_gather VALUES ('Lumen Crystal', 'Sunken Mire', 'high');
INSERT INTO item_gather VALUES ('Ember Stone', 'Ashfall Ridge', 'high');
INSERT INTO item_gather VALUES ('Sturdy Bone', 'Ashfall Ridge', 'village');
INSERT INTO item_gather VALUES ('Sturdy Bone', 'Ashfall Ridge', 'low');
INSERT INTO item_gather VALUES ('Heavy Bone', 'Gale Plateau', 'high');
INSERT INTO item_gather VALUES ('Bitterleaf Herb', 'Sunken Mire', 'village');
INSERT INTO item_gather VALUES ('Bitterleaf Herb', 'Sunken Mire', 'low');
INSERT INTO item_gather VALUES ('Bitterleaf Herb', 'Gale Plateau', 'low');
INSERT INTO item_gather VALUES ('Bitterleaf Herb', 'Sunken Mire', 'high');
INSERT INTO item_gather VALUES ('Glowcap Mushroom', 'Sunken Mire', 'low');
INSERT INTO item_gather VALUES ('Ember Pepper', 'Ashfall Ridge', 'low');
INSERT INTO item_gather VALUES ('Honey Drop', 'Gale Plateau', 'low');
INSERT INTO item_gather VALUES ('Hardshell Beetle', 'Sunken Mire', 'low');
INSERT INTO item_gather VALUES ('Spark Beetle', 'Gale Plateau', 'high');
INSERT INTO item_gather VALUES ('Slatefish Fin', 'Sunken Mire', 'low');
INSERT INTO item_gather VALUES ('Slatefish Fin', 'Sunken Mire', 'high');

CREATE TABLE item_meowcenaries (
    item_name TEXT NOT NULL,
    map_name TEXT NOT NULL,
    rank TEXT NOT NULL,
    PRIMARY KEY (item_name, map_name, rank)
);
INSERT INTO item_meowcenaries VALUES ('Iron Ore', 'Ashfall Ridge', 'low');
INSERT INTO item_meowcenaries VALUES ('Bitterleaf Herb', 'Sunken Mire', 'low');
INSERT INTO item_meowcenaries VALUES ('Duskite Ore', 'Gale Plateau', 'high');
INSERT INTO item_meowcenaries VALUES ('Slatefish Fin', 'Sunken Mire', 'high');

-- Trade (argosy): quantity received per trade.
CREATE TABLE item_trade (
    item_name TEXT NOT NULL PRIMARY KEY,
    quantity INTEGER NOT NULL
);
INSERT INTO item_trade VALUES ('Sturdy Bone', 10);
INSERT INTO item_trade VALUES ('Duskite Ore', 5);
INSERT INTO item_trade VALUES ('Honey Drop', 10);
INSERT INTO item_trade VALUES ('Slatefish Fin', 4);

-- ---------------------------------------------------------------------------------------------
-- Monster rewards per rank (village, low, high, master) and kind (target_reward, carve,
-- capture, part_break, drop, palico, quest_reward); chance in percent.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE monster_reward (
    monster_name TEXT NOT NULL,
    rank TEXT NOT NULL,
    kind TEXT NOT NULL,
    item_name TEXT NOT NULL,
    chance INTEGER NOT NULL
);
INSERT INTO monster_reward VALUES ('Embertusk', 'low', 'target_reward', 'Embertusk Hide', 30);
INSERT INTO monster_reward VALUES ('Embertusk', 'low', 'target_reward', 'Embertusk Tusk', 20);
INSERT INTO monster_reward VALUES ('Embertusk', 'low', 'target_reward', 'Ember Sac', 12);
INSERT INTO monster_reward VALUES ('Embertusk', 'low', 'carve', 'Embertusk Hide', 45);
INSERT INTO monster_reward VALUES ('Embertusk', 'low', 'carve', 'Embertusk Tusk', 30);
INSERT INTO monster_reward VALUES ('Embertusk', 'low', 'carve', 'Ember Sac', 10);
INSERT INTO monster_reward VALUES ('Embertusk', 'low', 'capture', 'Embertusk Hide', 40);
INSERT INTO monster_reward VALUES ('Embertusk', 'low', 'capture', 'Ember Sac', 15);
INSERT INTO monster_reward VALUES ('Embertusk', 'low', 'part_break', 'Embertusk Tusk', 70);
INSERT INTO monster_reward VALUES ('Embertusk', 'low', 'drop', 'Ember Sac', 20);
INSERT INTO monster_reward VALUES ('Embertusk', 'low', 'palico', 'Embertusk Hide', 50);
INSERT INTO monster_reward VALUES ('Embertusk', 'high', 'target_reward', 'Embertusk Hide+', 28);
INSERT INTO monster_reward VALUES ('Embertusk', 'high', 'target_reward', 'Embertusk Tusk+', 20);
INSERT INTO monster_reward VALUES ('Embertusk', 'high', 'target_reward', 'Ember Sac', 14);
INSERT INTO monster_reward VALUES ('Embertusk', 'high', 'target_reward', 'Embertusk Mantle', 3);
INSERT INTO monster_reward VALUES ('Embertusk', 'high', 'carve', 'Embertusk Hide+', 42);
INSERT INTO monster_reward VALUES ('Embertusk', 'high', 'carve', 'Embertusk Tusk+', 30);
INSERT INTO monster_reward VALUES ('Embertusk', 'high', 'carve', 'Embertusk Mantle', 2);
INSERT INTO monster_reward VALUES ('Embertusk', 'high', 'capture', 'Embertusk Hide+', 35);
INSERT INTO monster_reward VALUES ('Embertusk', 'high', 'capture', 'Embertusk Mantle', 4);
INSERT INTO monster_reward VALUES ('Embertusk', 'high', 'part_break', 'Embertusk Tusk+', 65);
INSERT INTO monster_reward VALUES ('Embertusk', 'high', 'drop', 'Ember Sac', 25);
INSERT INTO monster_reward VALUES ('Galevane', 'low', 'target_reward', 'Galevane Feather', 30);
INSERT INTO monster_reward VALUES ('Galevane', 'low', 'target_reward', 'Galevane Talon', 22);
INSERT INTO monster_reward VALUES ('Galevane', 'low', 'target_reward', 'Storm Sac', 10);
INSERT INTO monster_reward VALUES ('Galevane', 'low', 'carve', 'Galevane Feather', 45);
INSERT INTO monster_reward VALUES ('Galevane', 'low', 'carve', 'Galevane Talon', 28);
INSERT INTO monster_reward VALUES ('Galevane', 'low', 'carve', 'Storm Sac', 8);
INSERT INTO monster_reward VALUES ('Galevane', 'low', 'capture', 'Galevane Feather', 38);
INSERT INTO monster_reward VALUES ('Galevane', 'low', 'capture', 'Storm Sac', 12);
INSERT INTO monster_reward VALUES ('Galevane', 'low', 'part_break', 'Galevane Talon', 60);
INSERT INTO monster_reward VALUES ('Galevane', 'low', 'drop', 'Galevane Feather', 55);
INSERT INTO monster_reward VALUES ('Galevane', 'low', 'palico', 'Galevane Feather', 45);
INSERT INTO monster_reward VALUES ('Galevane', 'high', 'target_reward', 'Galevane Feather+', 30);
INSERT INTO monster_reward VALUES ('Galevane', 'high', 'target_reward', 'Galevane Talon+', 22);
INSERT INTO monster_reward VALUES ('Galevane', 'high', 'target_reward', 'Storm Sac', 12);
INSERT INTO monster_reward VALUES ('Galevane', 'high', 'target_reward', 'Galevane Plume', 3);
INSERT INTO monster_reward VALUES ('Galevane', 'high', 'carve', 'Galevane Feather+', 44);
INSERT INTO monster_reward VALUES ('Galevane', 'high', 'carve', 'Galevane Talon+', 26);
INSERT INTO monster_reward VALUES ('Galevane', 'high', 'carve', 'Galevane Plume', 2);
INSERT INTO monster_reward VALUES ('Galevane', 'high', 'capture', 'Galevane Feather+', 36);
INSERT INTO monster_reward VALUES ('Galevane', 'high', 'capture', 'Galevane Plume', 4);
INSERT INTO monster_reward VALUES ('Galevane', 'high', 'part_break', 'Galevane Talon+', 58);
INSERT INTO monster_reward VALUES ('Galevane', 'high', 'drop', 'Galevane Feather+', 50);
INSERT INTO monster_reward VALUES ('Mirefang', 'high', 'target_reward', 'Mirefang Scale+', 32);
INSERT INTO monster_reward VALUES ('Mirefang', 'high', 'target_reward', 'Mirefang Fin+', 22);
INSERT INTO monster_reward VALUES ('Mirefang', 'high', 'target_reward', 'Mire Gem', 3);
INSERT INTO monster_reward VALUES ('Mirefang', 'high', 'carve', 'Mirefang Scale+', 46);
INSERT INTO monster_reward VALUES ('Mirefang', 'high', 'carve', 'Mirefang Fin+', 28);
INSERT INTO monster_reward VALUES ('Mirefang', 'high', 'carve', 'Mire Gem', 2);
INSERT INTO monster_reward VALUES ('Mirefang', 'high', 'capture', 'Mirefang Scale+', 38);
INSERT INTO monster_reward VALUES ('Mirefang', 'high', 'capture', 'Mire Gem', 4);
INSERT INTO monster_reward VALUES ('Mirefang', 'high', 'part_break', 'Mirefang Fin+', 62);
INSERT INTO monster_reward VALUES ('Mirefang', 'high', 'drop', 'Mirefang Scale+', 45);
INSERT INTO monster_reward VALUES ('Mirefang', 'high', 'palico', 'Mirefang Scale+', 40);

-- Anomaly investigation rewards: from min_level upwards.
CREATE TABLE monster_anomaly_reward (
    monster_name TEXT NOT NULL,
    item_name TEXT NOT NULL,
    min_level INTEGER NOT NULL,
    chance INTEGER NOT NULL
);
INSERT INTO monster_anomaly_reward VALUES ('Embertusk', 'Anomaly Shard', 1, 40);
INSERT INTO monster_anomaly_reward VALUES ('Embertusk', 'Anomaly Core', 5, 8);
INSERT INTO monster_anomaly_reward VALUES ('Galevane', 'Anomaly Shard', 2, 35);
INSERT INTO monster_anomaly_reward VALUES ('Galevane', 'Anomaly Core', 6, 10);
INSERT INTO monster_anomaly_reward VALUES ('Mirefang', 'Anomaly Shard', 3, 30);
INSERT INTO monster_anomaly_reward VALUES ('Mirefang', 'Anomaly Core', 7, 12);

-- ---------------------------------------------------------------------------------------------
-- Quests: rank shown (village, low, high, master), drop_rank = loot table the monsters use,
-- level = stars. Names are localized as quest:<quest_no>.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE quest (
    quest_no INTEGER NOT NULL PRIMARY KEY,
    rank TEXT NOT NULL,
    drop_rank TEXT NOT NULL,
    level INTEGER NOT NULL,
    is_dlc INTEGER NOT NULL
);
INSERT INTO quest VALUES (101, 'village', 'low', 2, 0);
INSERT INTO quest VALUES (102, 'village', 'low', 3, 0);
INSERT INTO quest VALUES (201, 'low', 'low', 2, 0);
INSERT INTO quest VALUES (202, 'low', 'low', 3, 0);
INSERT INTO quest VALUES (301, 'high', 'high', 4, 0);
INSERT INTO quest VALUES (302, 'high', 'high', 5, 0);
INSERT INTO quest VALUES (303, 'high', 'high', 6, 1);
INSERT INTO quest VALUES (304, 'high', 'high', 4, 0);

CREATE TABLE quest_monster (
    quest_no INTEGER NOT NULL,
    monster_name TEXT NOT NULL,
    is_target INTEGER NOT NULL,
    PRIMARY KEY (quest_no, monster_name)
);
INSERT INTO quest_monster VALUES (101, 'Embertusk', 1);
INSERT INTO quest_monster VALUES (102, 'Galevane', 1);
INSERT INTO quest_monster VALUES (102, 'Embertusk', 0);
INSERT INTO quest_monster VALUES (201, 'Embertusk', 1);
INSERT INTO quest_monster VALUES (202, 'Galevane', 1);
INSERT INTO quest_monster VALUES (301, 'Embertusk', 1);
INSERT INTO quest_monster VALUES (302, 'Mirefang', 1);
INSERT INTO quest_monster VALUES (302, 'Galevane', 0);
INSERT INTO quest_monster VALUES (303, 'Galevane', 1);

CREATE TABLE quest_reward (
    quest_no INTEGER NOT NULL,
    item_name TEXT NOT NULL,
    chance INTEGER NOT NULL
);
INSERT INTO quest_reward VALUES (101, 'Sturdy Bone', 40);
INSERT INTO quest_reward VALUES (101, 'Iron Ore', 30);
INSERT INTO quest_reward VALUES (101, 'Embertusk Hide', 18);
INSERT INTO quest_reward VALUES (102, 'Galevane Feather', 20);
INSERT INTO quest_reward VALUES (102, 'Duskite Ore', 25);
INSERT INTO quest_reward VALUES (201, 'Powercharm', 100);
INSERT INTO quest_reward VALUES (201, 'Embertusk Tusk', 15);
INSERT INTO quest_reward VALUES (201, 'Sturdy Bone', 35);
INSERT INTO quest_reward VALUES (202, 'Galevane Talon', 14);
INSERT INTO quest_reward VALUES (202, 'Iron Ore', 30);
INSERT INTO quest_reward VALUES (301, 'Heavy Bone', 30);
INSERT INTO quest_reward VALUES (301, 'Embertusk Hide+', 15);
INSERT INTO quest_reward VALUES (302, 'Mirefang Scale+', 16);
INSERT INTO quest_reward VALUES (302, 'Heavy Bone', 25);
INSERT INTO quest_reward VALUES (302, 'Lumen Crystal', 12);
INSERT INTO quest_reward VALUES (303, 'Powertalon', 100);
INSERT INTO quest_reward VALUES (303, 'Galevane Plume', 5);
INSERT INTO quest_reward VALUES (303, 'Dango Booster', 30);
INSERT INTO quest_reward VALUES (304, 'Lumen Crystal', 45);
INSERT INTO quest_reward VALUES (304, 'Ember Stone', 30);
INSERT INTO quest_reward VALUES (304, 'Duskite Ore', 40);

-- ---------------------------------------------------------------------------------------------
-- Crafting costs. Materials are listed in rowid order.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE armor_craft (
    armor_name TEXT NOT NULL PRIMARY KEY,
    zenny INTEGER NOT NULL
);
INSERT INTO armor_craft VALUES ('Leather Hunter Cap', 60);
INSERT INTO armor_craft VALUES ('Leather Hunter Vest', 60);
INSERT INTO armor_craft VALUES ('Leather Hunter Gloves', 60);
INSERT INTO armor_craft VALUES ('Leather Hunter Belt', 60);
INSERT INTO armor_craft VALUES ('Leather Hunter Boots', 60);
INSERT INTO armor_craft VALUES ('Emberhide Helm', 420);
INSERT INTO armor_craft VALUES ('Emberhide Mail', 420);
INSERT INTO armor_craft VALUES ('Emberhide Braces', 420);
INSERT INTO armor_craft VALUES ('Emberhide Coil', 420);
INSERT INTO armor_craft VALUES ('Emberhide Greaves', 420);
INSERT INTO armor_craft VALUES ('Galeplume Crown', 2400);
INSERT INTO armor_craft VALUES ('Galeplume Mail', 2400);
INSERT INTO armor_craft VALUES ('Galeplume Vambraces', 2400);
INSERT INTO armor_craft VALUES ('Galeplume Coil', 2400);
INSERT INTO armor_craft VALUES ('Galeplume Greaves', 2400);
INSERT INTO armor_craft VALUES ('Mirescale Helm', 2800);
INSERT INTO armor_craft VALUES ('Mirescale Mail', 2800);
INSERT INTO armor_craft VALUES ('Mirescale Vest', 2800);
INSERT INTO armor_craft VALUES ('Mirescale Braces', 2800);
INSERT INTO armor_craft VALUES ('Mirescale Faulds', 2800);
INSERT INTO armor_craft VALUES ('Mirescale Greaves', 2800);

CREATE TABLE armor_craft_material (
    armor_name TEXT NOT NULL,
    item_name TEXT NOT NULL,
    quantity INTEGER NOT NULL
);
INSERT INTO armor_craft_material VALUES ('Leather Hunter Cap', 'Sturdy Bone', 1);
INSERT INTO armor_craft_material VALUES ('Leather Hunter Cap', 'Honey Drop', 1);
INSERT INTO armor_craft_material VALUES ('Leather Hunter Vest', 'Sturdy Bone', 2);
INSERT INTO armor_craft_material VALUES ('Leather Hunter Vest', 'Iron Ore', 1);
INSERT INTO armor_craft_material VALUES ('Leather Hunter Gloves', 'Sturdy Bone', 1);
INSERT INTO armor_craft_material VALUES ('Leather Hunter Gloves', 'Iron Ore', 1);
INSERT INTO armor_craft_material VALUES ('Leather Hunter Belt', 'Sturdy Bone', 1);
INSERT INTO armor_craft_material VALUES ('Leather Hunter Belt', 'Bitterleaf Herb', 2);
INSERT INTO armor_craft_material VALUES ('Leather Hunter Boots', 'Sturdy Bone', 2);
INSERT INTO armor_craft_material VALUES ('Leather Hunter Boots', 'Iron Ore', 1);
INSERT INTO armor_craft_material VALUES ('Emberhide Helm', 'Embertusk Hide', 2);
INSERT INTO armor_craft_material VALUES ('Emberhide Helm', 'Embertusk Tusk', 1);
INSERT INTO armor_craft_material VALUES ('Emberhide Mail', 'Embertusk Hide', 3);
INSERT INTO armor_craft_material VALUES ('Emberhide Mail', 'Ember Sac', 1);
INSERT INTO armor_craft_material VALUES ('Emberhide Braces', 'Embertusk Hide', 2);
INSERT INTO armor_craft_material VALUES ('Emberhide Braces', 'Duskite Ore', 2);
INSERT INTO armor_craft_material VALUES ('Emberhide Coil', 'Embertusk Tusk', 2);
INSERT INTO armor_craft_material VALUES ('Emberhide Coil', 'Sturdy Bone', 3);
INSERT INTO armor_craft_material VALUES ('Emberhide Greaves', 'Embertusk Hide', 2);
INSERT INTO armor_craft_material VALUES ('Emberhide Greaves', 'Ember Sac', 1);
INSERT INTO armor_craft_material VALUES ('Galeplume Crown', 'Galevane Feather+', 2);
INSERT INTO armor_craft_material VALUES ('Galeplume Crown', 'Storm Sac', 1);
INSERT INTO armor_craft_material VALUES ('Galeplume Mail', 'Galevane Feather+', 3);
INSERT INTO armor_craft_material VALUES ('Galeplume Mail', 'Galevane Plume', 1);
INSERT INTO armor_craft_material VALUES ('Galeplume Vambraces', 'Galevane Talon+', 2);
INSERT INTO armor_craft_material VALUES ('Galeplume Vambraces', 'Lumen Crystal', 2);
INSERT INTO armor_craft_material VALUES ('Galeplume Coil', 'Galevane Talon+', 1);
INSERT INTO armor_craft_material VALUES ('Galeplume Coil', 'Galevane Feather+', 2);
INSERT INTO armor_craft_material VALUES ('Galeplume Coil', 'Heavy Bone', 2);
INSERT INTO armor_craft_material VALUES ('Galeplume Greaves', 'Galevane Feather+', 2);
INSERT INTO armor_craft_material VALUES ('Galeplume Greaves', 'Storm Sac', 1);
INSERT INTO armor_craft_material VALUES ('Mirescale Helm', 'Mirefang Scale+', 2);
INSERT INTO armor_craft_material VALUES ('Mirescale Helm', 'Slatefish Fin', 3);
INSERT INTO armor_craft_material VALUES ('Mirescale Mail', 'Mirefang Scale+', 3);
INSERT INTO armor_craft_material VALUES ('Mirescale Mail', 'Mire Gem', 1);
INSERT INTO armor_craft_material VALUES ('Mirescale Vest', 'Mirefang Scale+', 3);
INSERT INTO armor_craft_material VALUES ('Mirescale Vest', 'Mire Gem', 1);
INSERT INTO armor_craft_material VALUES ('Mirescale Braces', 'Mirefang Fin+', 2);
INSERT INTO armor_craft_material VALUES ('Mirescale Braces', 'Lumen Crystal', 1);
INSERT INTO armor_craft_material VALUES ('Mirescale Faulds', 'Mirefang Scale+', 2);
INSERT INTO armor_craft_material VALUES ('Mirescale Faulds', 'Heavy Bone', 2);
INSERT INTO armor_craft_material VALUES ('Mirescale Greaves', 'Mirefang Fin+', 2);
INSERT INTO armor_craft_material VALUES ('Mirescale Greaves', 'Mirefang Scale+', 1);

-- kind: forge (made from materials) or upgrade (from parent_name). category_name, when set,
-- adds a cost of category_quantity points of a material category.
CREATE TABLE weapon_craft (
    weapon_name TEXT NOT NULL,
    kind TEXT NOT NULL,
    zenny INTEGER NOT NULL,
    parent_name TEXT,
    category_name TEXT,
    category_quantity INTEGER NOT NULL,
    PRIMARY KEY (weapon_name, kind)
);
INSERT INTO weapon_craft VALUES ('Ironline Blade I', 'forge', 100, NULL, NULL, 0);
INSERT INTO weapon_craft VALUES ('Ironline Blade II', 'upgrade', 200, 'Ironline Blade I', NULL, 0);
INSERT INTO weapon_craft VALUES ('Ember Tachi I', 'forge', 800, NULL, 'bone_scrap', 20);
INSERT INTO weapon_craft VALUES ('Ember Tachi I', 'upgrade', 600, 'Ironline Blade II', NULL, 0);
INSERT INTO weapon_craft VALUES ('Ember Tachi II', 'upgrade', 3000, 'Ember Tachi I', NULL, 0);
INSERT INTO weapon_craft VALUES ('Mirefang Katana', 'forge', 8000, NULL, NULL, 0);
INSERT INTO weapon_craft VALUES ('Galecutter', 'forge', 9000, NULL, 'ore_scrap', 60);
INSERT INTO weapon_craft VALUES ('Huntsman Bow I', 'forge', 100, NULL, NULL, 0);
INSERT INTO weapon_craft VALUES ('Huntsman Bow II', 'upgrade', 300, 'Huntsman Bow I', NULL, 0);
INSERT INTO weapon_craft VALUES ('Embertusk Bow', 'upgrade', 2500, 'Huntsman Bow II', NULL, 0);
INSERT INTO weapon_craft VALUES ('Galewing Bow', 'forge', 9000, NULL, 'bone_scrap', 50);
INSERT INTO weapon_craft VALUES ('Iron Bastion I', 'forge', 120, NULL, NULL, 0);
INSERT INTO weapon_craft VALUES ('Iron Bastion II', 'upgrade', 250, 'Iron Bastion I', NULL, 0);
INSERT INTO weapon_craft VALUES ('Ember Cannon', 'upgrade', 2800, 'Iron Bastion II', NULL, 0);
INSERT INTO weapon_craft VALUES ('Mire Bastion', 'forge', 7500, NULL, 'ore_scrap', 40);
INSERT INTO weapon_craft VALUES ('Mire Bastion', 'upgrade', 4000, 'Ember Cannon', NULL, 0);

CREATE TABLE weapon_craft_material (
    weapon_name TEXT NOT NULL,
    kind TEXT NOT NULL,
    item_name TEXT NOT NULL,
    quantity INTEGER NOT NULL
);
INSERT INTO weapon_craft_material VALUES ('Ironline Blade I', 'forge', 'Iron Ore', 2);
INSERT INTO weapon_craft_material VALUES ('Ironline Blade I', 'forge', 'Sturdy Bone', 1);
INSERT INTO weapon_craft_material VALUES ('Ironline Blade II', 'upgrade', 'Iron Ore', 3);
INSERT INTO weapon_craft_material VALUES ('Ironline Blade II', 'upgrade', 'Duskite Ore', 1);
INSERT INTO weapon_craft_material VALUES ('Ember Tachi I', 'forge', 'Embertusk Hide', 3);
INSERT INTO weapon_craft_material VALUES ('Ember Tachi I', 'forge', 'Embertusk Tusk', 2);
INSERT INTO weapon_craft_material VALUES ('Ember Tachi I', 'forge', 'Iron Ore', 2);
INSERT INTO weapon_craft_material VALUES ('Ember Tachi I', 'upgrade', 'Embertusk Hide', 2);
INSERT INTO weapon_craft_material VALUES ('Ember Tachi I', 'upgrade', 'Embertusk Tusk', 1);
INSERT INTO weapon_craft_material VALUES ('Ember Tachi II', 'upgrade', 'Embertusk Hide+', 2);
INSERT INTO weapon_craft_material VALUES ('Ember Tachi II', 'upgrade', 'Embertusk Tusk+', 2);
INSERT INTO weapon_craft_material VALUES ('Ember Tachi II', 'upgrade', 'Ember Sac', 1);
INSERT INTO weapon_craft_material VALUES ('Mirefang Katana', 'forge', 'Mirefang Scale+', 3);
INSERT INTO weapon_craft_material VALUES ('Mirefang Katana', 'forge', 'Mirefang Fin+', 2);
INSERT INTO weapon_craft_material VALUES ('Mirefang Katana', 'forge', 'Mire Gem', 1);
INSERT INTO weapon_craft_material VALUES ('Galecutter', 'forge', 'Galevane Feather+', 3);
INSERT INTO weapon_craft_material VALUES ('Galecutter', 'forge', 'Galevane Talon+', 2);
INSERT INTO weapon_craft_material VALUES ('Galecutter', 'forge', 'Storm Sac', 2);
INSERT INTO weapon_craft_material VALUES ('Galecutter', 'forge', 'Galevane Plume', 1);
INSERT INTO weapon_craft_material VALUES ('Galecutter', 'forge', 'Lumen Crystal', 2);
INSERT INTO weapon_craft_material VALUES ('Huntsman Bow I', 'forge', 'Iron Ore', 1);
INSERT INTO weapon_craft_material VALUES ('Huntsman Bow I', 'forge', 'Sturdy Bone', 2);
INSERT INTO weapon_craft_material VALUES ('Huntsman Bow II', 'upgrade', 'Sturdy Bone', 2);
INSERT INTO weapon_craft_material VALUES ('Huntsman Bow II', 'upgrade', 'Hardshell Beetle', 2);
INSERT INTO weapon_craft_material VALUES ('Embertusk Bow', 'upgrade', 'Embertusk Hide+', 2);
INSERT INTO weapon_craft_material VALUES ('Embertusk Bow', 'upgrade', 'Embertusk Tusk+', 1);
INSERT INTO weapon_craft_material VALUES ('Embertusk Bow', 'upgrade', 'Ember Stone', 2);
INSERT INTO weapon_craft_material VALUES ('Galewing Bow', 'forge', 'Galevane Feather+', 3);
INSERT INTO weapon_craft_material VALUES ('Galewing Bow', 'forge', 'Galevane Talon+', 2);
INSERT INTO weapon_craft_material VALUES ('Galewing Bow', 'forge', 'Galevane Plume', 1);
INSERT INTO weapon_craft_material VALUES ('Galewing Bow', 'forge', 'Spark Beetle', 2);
INSERT INTO weapon_craft_material VALUES ('Iron Bastion I', 'forge', 'Iron Ore', 3);
INSERT INTO weapon_craft_material VALUES ('Iron Bastion II', 'upgrade', 'Iron Ore', 2);
INSERT INTO weapon_craft_material VALUES ('Iron Bastion II', 'upgrade', 'Duskite Ore', 2);
INSERT INTO weapon_craft_material VALUES ('Ember Cannon', 'upgrade', 'Embertusk Hide+', 2);
INSERT INTO weapon_craft_material VALUES ('Ember Cannon', 'upgrade', 'Ember Sac', 2);
INSERT INTO weapon_craft_material VALUES ('Ember Cannon', 'upgrade', 'Ember Stone', 1);
INSERT INTO weapon_craft_material VALUES ('Mire Bastion', 'forge', 'Mirefang Scale+', 3);
INSERT INTO weapon_craft_material VALUES ('Mire Bastion', 'forge', 'Mirefang Fin+', 2);
INSERT INTO weapon_craft_material VALUES ('Mire Bastion', 'forge', 'Heavy Bone', 2);
INSERT INTO weapon_craft_material VALUES ('Mire Bastion', 'upgrade', 'Mirefang Scale+', 2);
INSERT INTO weapon_craft_material VALUES ('Mire Bastion', 'upgrade', 'Mire Gem', 1);

CREATE TABLE decoration_craft_material (
    decoration_name TEXT NOT NULL,
    item_name TEXT NOT NULL,
    quantity INTEGER NOT NULL
);
INSERT INTO decoration_craft_material VALUES ('Hide Jewel 1', 'Sturdy Bone', 3);
INSERT INTO decoration_craft_material VALUES ('Hide Jewel 1', 'Duskite Ore', 1);
INSERT INTO decoration_craft_material VALUES ('Sheathe Jewel 1', 'Hardshell Beetle', 2);
INSERT INTO decoration_craft_material VALUES ('Sheathe Jewel 1', 'Iron Ore', 2);
INSERT INTO decoration_craft_material VALUES ('Ember Guard Jewel 1', 'Ember Sac', 1);
INSERT INTO decoration_craft_material VALUES ('Ember Guard Jewel 1', 'Duskite Ore', 2);
INSERT INTO decoration_craft_material VALUES ('Flame Jewel 1', 'Ember Sac', 2);
INSERT INTO decoration_craft_material VALUES ('Flame Jewel 1', 'Ember Stone', 1);
INSERT INTO decoration_craft_material VALUES ('Storm Jewel 1', 'Storm Sac', 2);
INSERT INTO decoration_craft_material VALUES ('Storm Jewel 1', 'Spark Beetle', 1);
INSERT INTO decoration_craft_material VALUES ('Fury Jewel 2', 'Embertusk Tusk+', 1);
INSERT INTO decoration_craft_material VALUES ('Fury Jewel 2', 'Anomaly Shard', 2);
INSERT INTO decoration_craft_material VALUES ('Keen Jewel 2', 'Galevane Talon+', 1);
INSERT INTO decoration_craft_material VALUES ('Keen Jewel 2', 'Anomaly Shard', 2);
INSERT INTO decoration_craft_material VALUES ('Weakpoint Jewel 2', 'Galevane Feather+', 2);
INSERT INTO decoration_craft_material VALUES ('Weakpoint Jewel 2', 'Lumen Crystal', 1);
INSERT INTO decoration_craft_material VALUES ('Crit Jewel 3', 'Galevane Plume', 1);
INSERT INTO decoration_craft_material VALUES ('Crit Jewel 3', 'Anomaly Core', 1);
INSERT INTO decoration_craft_material VALUES ('Handy Jewel 3', 'Mirefang Fin+', 2);
INSERT INTO decoration_craft_material VALUES ('Handy Jewel 3', 'Lumen Crystal', 2);
INSERT INTO decoration_craft_material VALUES ('Polish Jewel 3', 'Mirefang Scale+', 2);
INSERT INTO decoration_craft_material VALUES ('Polish Jewel 3', 'Slatefish Fin', 3);
INSERT INTO decoration_craft_material VALUES ('Fury Jewel+ 4', 'Anomaly Core', 2);
INSERT INTO decoration_craft_material VALUES ('Fury Jewel+ 4', 'Mire Gem', 1);
INSERT INTO decoration_craft_material VALUES ('Fury Jewel+ 4', 'Lumen Crystal', 3);
INSERT INTO decoration_craft_material VALUES ('Keen Fury Jewel 4', 'Anomaly Core', 2);
INSERT INTO decoration_craft_material VALUES ('Keen Fury Jewel 4', 'Galevane Plume', 1);
INSERT INTO decoration_craft_material VALUES ('Keen Fury Jewel 4', 'Embertusk Mantle', 1);

CREATE TABLE rampage_decoration_craft_material (
    rampage_decoration_name TEXT NOT NULL,
    item_name TEXT NOT NULL,
    quantity INTEGER NOT NULL
);
INSERT INTO rampage_decoration_craft_material VALUES ('Tempering Sigil I', 'Anomaly Shard', 1);
INSERT INTO rampage_decoration_craft_material VALUES ('Tempering Sigil I', 'Iron Ore', 3);
INSERT INTO rampage_decoration_craft_material VALUES ('Focus Sigil I', 'Anomaly Shard', 1);
INSERT INTO rampage_decoration_craft_material VALUES ('Focus Sigil I', 'Duskite Ore', 2);
INSERT INTO rampage_decoration_craft_material VALUES ('Tempering Sigil II', 'Anomaly Shard', 3);
INSERT INTO rampage_decoration_craft_material VALUES ('Tempering Sigil II', 'Heavy Bone', 2);
INSERT INTO rampage_decoration_craft_material VALUES ('Focus Sigil II', 'Anomaly Shard', 3);
INSERT INTO rampage_decoration_craft_material VALUES ('Focus Sigil II', 'Lumen Crystal', 2);
INSERT INTO rampage_decoration_craft_material VALUES ('Flare Sigil', 'Anomaly Shard', 2);
INSERT INTO rampage_decoration_craft_material VALUES ('Flare Sigil', 'Ember Sac', 2);
INSERT INTO rampage_decoration_craft_material VALUES ('Storm Sigil', 'Anomaly Shard', 2);
INSERT INTO rampage_decoration_craft_material VALUES ('Storm Sigil', 'Storm Sac', 2);
INSERT INTO rampage_decoration_craft_material VALUES ('Bare Steel Sigil', 'Anomaly Shard', 2);
INSERT INTO rampage_decoration_craft_material VALUES ('Bare Steel Sigil', 'Ember Stone', 2);
INSERT INTO rampage_decoration_craft_material VALUES ('Keen Element Sigil', 'Anomaly Core', 1);
INSERT INTO rampage_decoration_craft_material VALUES ('Keen Element Sigil', 'Storm Sac', 1);
INSERT INTO rampage_decoration_craft_material VALUES ('Beastbane Sigil', 'Anomaly Core', 1);
INSERT INTO rampage_decoration_craft_material VALUES ('Beastbane Sigil', 'Embertusk Mantle', 1);
INSERT INTO rampage_decoration_craft_material VALUES ('Wyrmbane Sigil', 'Anomaly Core', 1);
INSERT INTO rampage_decoration_craft_material VALUES ('Wyrmbane Sigil', 'Galevane Plume', 1);
INSERT INTO rampage_decoration_craft_material VALUES ('Wrath Sigil', 'Anomaly Core', 2);
INSERT INTO rampage_decoration_craft_material VALUES ('Wrath Sigil', 'Mire Gem', 1);

-- ---------------------------------------------------------------------------------------------
-- Localization: id -> text per language. English ('en') is complete; other languages fall back
-- to it. Ids: <kind>:<name>, enum labels <enum>:<raw value>.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE localization (
    id TEXT NOT NULL,
    text TEXT NOT NULL,
    lang TEXT NOT NULL,
    PRIMARY KEY (lang, id)
);

-- Enum labels
INSERT INTO localization VALUES ('weapon_type:great_sword', 'Great Sword', 'en');
INSERT INTO localization VALUES ('weapon_type:long_sword', 'Long Sword', 'en');
INSERT INTO localization VALUES ('weapon_type:sword_and_shield', 'Sword & Shield', 'en');
INSERT INTO localization VALUES ('weapon_type:dual_blades', 'Dual Blades', 'en');
INSERT INTO localization VALUES ('weapon_type:hammer', 'Hammer', 'en');
INSERT INTO localization VALUES ('weapon_type:hunting_horn', 'Hunting Horn', 'en');
INSERT INTO localization VALUES ('weapon_type:lance', 'Lance', 'en');
INSERT INTO localization VALUES ('weapon_type:gunlance', 'Gunlance', 'en');
INSERT INTO localization VALUES ('weapon_type:switch_axe', 'Switch Axe', 'en');
INSERT INTO localization VALUES ('weapon_type:charge_blade', 'Charge Blade', 'en');
INSERT INTO localization VALUES ('weapon_type:insect_glaive', 'Insect Glaive', 'en');
INSERT INTO localization VALUES ('weapon_type:light_bowgun', 'Light Bowgun', 'en');
INSERT INTO localization VALUES ('weapon_type:heavy_bowgun', 'Heavy Bowgun', 'en');
INSERT INTO localization VALUES ('weapon_type:bow', 'Bow', 'en');
INSERT INTO localization VALUES ('weapon_element:none', 'None', 'en');
INSERT INTO localization VALUES ('weapon_element:fire', 'Fire', 'en');
INSERT INTO localization VALUES ('weapon_element:water', 'Water', 'en');
INSERT INTO localization VALUES ('weapon_element:ice', 'Ice', 'en');
INSERT INTO localization VALUES ('weapon_element:thunder', 'Thunder', 'en');
INSERT INTO localization VALUES ('weapon_element:dragon', 'Dragon', 'en');
INSERT INTO localization VALUES ('weapon_element:poison', 'Poison', 'en');
INSERT INTO localization VALUES ('weapon_element:sleep', 'Sleep', 'en');
INSERT INTO localization VALUES ('weapon_element:paralysis', 'Paralysis', 'en');
INSERT INTO localization VALUES ('weapon_element:blast', 'Blast', 'en');
INSERT INTO localization VALUES ('armor_part:helm', 'Head', 'en');
INSERT INTO localization VALUES ('armor_part:chest', 'Chest', 'en');
INSERT INTO localization VALUES ('armor_part:arm', 'Arms', 'en');
INSERT INTO localization VALUES ('armor_part:waist', 'Waist', 'en');
INSERT INTO localization VALUES ('armor_part:leg', 'Legs', 'en');
INSERT INTO localization VALUES ('armor_rank:low_rank', 'Low Rank', 'en');
INSERT INTO localization VALUES ('armor_rank:high_rank', 'High Rank', 'en');
INSERT INTO localization VALUES ('armor_rank:master_rank', 'Master Rank', 'en');
INSERT INTO localization VALUES ('armor_variant:alpha', 'Alpha', 'en');
INSERT INTO localization VALUES ('armor_variant:beta', 'Beta', 'en');
INSERT INTO localization VALUES ('armor_variant:gamma', 'Gamma', 'en');
INSERT INTO localization VALUES ('gender:both', 'Both', 'en');
INSERT INTO localization VALUES ('gender:male', 'Male', 'en');
INSERT INTO localization VALUES ('gender:female', 'Female', 'en');
INSERT INTO localization VALUES ('resistance_type:fire', 'Fire Resistance', 'en');
INSERT INTO localization VALUES ('resistance_type:water', 'Water Resistance', 'en');
INSERT INTO localization VALUES ('resistance_type:ice', 'Ice Resistance', 'en');
INSERT INTO localization VALUES ('resistance_type:thunder', 'Thunder Resistance', 'en');
INSERT INTO localization VALUES ('resistance_type:dragon', 'Dragon Resistance', 'en');
INSERT INTO localization VALUES ('quest_rank:village', 'Village', 'en');
INSERT INTO localization VALUES ('quest_rank:low', 'Low Rank', 'en');
INSERT INTO localization VALUES ('quest_rank:high', 'High Rank', 'en');
INSERT INTO localization VALUES ('quest_rank:master', 'Master Rank', 'en');
INSERT INTO localization VALUES ('reward_kind:target_reward', 'Target Rewards', 'en');
INSERT INTO localization VALUES ('reward_kind:carve', 'Carves', 'en');
INSERT INTO localization VALUES ('reward_kind:capture', 'Capture Rewards', 'en');
INSERT INTO localization VALUES ('reward_kind:part_break', 'Part Breaks', 'en');
INSERT INTO localization VALUES ('reward_kind:drop', 'Dropped Materials', 'en');
INSERT INTO localization VALUES ('reward_kind:palico', 'Palico Gathering', 'en');
INSERT INTO localization VALUES ('reward_kind:quest_reward', 'Quest Rewards', 'en');
INSERT INTO localization VALUES ('skill_type:regular', 'Skill', 'en');
INSERT INTO localization VALUES ('skill_type:set_bonus', 'Set Bonus', 'en');
INSERT INTO localization VALUES ('skill_type:secret', 'Secret Skill', 'en');
INSERT INTO localization VALUES ('material_category:ore_scrap', 'Ore Scrap Points', 'en');
INSERT INTO localization VALUES ('material_category:bone_scrap', 'Bone Scrap Points', 'en');

-- Weapon specials and weapon states
INSERT INTO localization VALUES ('shelling:normal', 'Normal Shelling', 'en');
INSERT INTO localization VALUES ('shelling:long', 'Long Shelling', 'en');
INSERT INTO localization VALUES ('shelling:wide', 'Wide Shelling', 'en');
INSERT INTO localization VALUES ('coating:close_range', 'Close-range Coating', 'en');
INSERT INTO localization VALUES ('coating:power', 'Power Coating', 'en');
INSERT INTO localization VALUES ('coating:poison', 'Poison Coating', 'en');
INSERT INTO localization VALUES ('coating:paralysis', 'Paralysis Coating', 'en');
INSERT INTO localization VALUES ('coating:sleep', 'Sleep Coating', 'en');
INSERT INTO localization VALUES ('coating:blast', 'Blast Coating', 'en');
INSERT INTO localization VALUES ('bow_charge:rapid', 'Rapid', 'en');
INSERT INTO localization VALUES ('bow_charge:pierce', 'Pierce', 'en');
INSERT INTO localization VALUES ('bow_charge:spread', 'Spread', 'en');
INSERT INTO localization VALUES ('weapon_specials:kinsect', 'Kinsect Level', 'en');
INSERT INTO localization VALUES ('weapon_specials:deviation', 'Deviation', 'en');
INSERT INTO localization VALUES ('weapon_state:none', 'No State', 'en');
INSERT INTO localization VALUES ('weapon_state:long_sword:label', 'Spirit Gauge', 'en');
INSERT INTO localization VALUES ('weapon_state:long_sword:spirit_white', 'White Gauge', 'en');
INSERT INTO localization VALUES ('weapon_state:long_sword:spirit_yellow', 'Yellow Gauge', 'en');
INSERT INTO localization VALUES ('weapon_state:long_sword:spirit_red', 'Red Gauge', 'en');
INSERT INTO localization VALUES ('weapon_state:bow:power_coating', 'Power Coating Loaded', 'en');
INSERT INTO localization VALUES ('weapon_state:gunlance:overheated', 'Overheated', 'en');

-- Moves (move:<weapon type>:<name>)
INSERT INTO localization VALUES ('move:long_sword:Rising Cut', 'Rising Cut', 'en');
INSERT INTO localization VALUES ('move:long_sword:Quick Thrust', 'Quick Thrust', 'en');
INSERT INTO localization VALUES ('move:long_sword:Crescent Sweep', 'Crescent Sweep', 'en');
INSERT INTO localization VALUES ('move:long_sword:Spirit Cleave 1', 'Spirit Cleave I', 'en');
INSERT INTO localization VALUES ('move:long_sword:Spirit Cleave 2', 'Spirit Cleave II', 'en');
INSERT INTO localization VALUES ('move:long_sword:Spirit Cleave 3', 'Spirit Cleave III', 'en');
INSERT INTO localization VALUES ('move:long_sword:Crimson Release', 'Crimson Release', 'en');
INSERT INTO localization VALUES ('move:long_sword:Sheathe Flash', 'Sheathe Flash', 'en');
INSERT INTO localization VALUES ('move:bow:Charged Shot Lv1', 'Charged Shot (Lv 1)', 'en');
INSERT INTO localization VALUES ('move:bow:Charged Shot Lv2', 'Charged Shot (Lv 2)', 'en');
INSERT INTO localization VALUES ('move:bow:Charged Shot Lv3', 'Charged Shot (Lv 3)', 'en');
INSERT INTO localization VALUES ('move:bow:Arc Volley', 'Arc Volley', 'en');
INSERT INTO localization VALUES ('move:bow:Skyfall Arrow', 'Skyfall Arrow', 'en');
INSERT INTO localization VALUES ('move:bow:Quiver Rake', 'Quiver Rake', 'en');
INSERT INTO localization VALUES ('move:gunlance:Lunge', 'Lunge', 'en');
INSERT INTO localization VALUES ('move:gunlance:Upswing', 'Upswing', 'en');
INSERT INTO localization VALUES ('move:gunlance:Overhead Smash', 'Overhead Smash', 'en');
INSERT INTO localization VALUES ('move:gunlance:Wide Sweep', 'Wide Sweep', 'en');
INSERT INTO localization VALUES ('move:gunlance:Bastion Drive', 'Bastion Drive', 'en');

-- Skills: name, description, one text per level
INSERT INTO localization VALUES ('skill:Raw Fury', 'Raw Fury', 'en');
INSERT INTO localization VALUES ('skill_desc:Raw Fury', 'Channels the hunter''s anger into every blow, raising attack.', 'en');
INSERT INTO localization VALUES ('skill_lv1:Raw Fury', 'Attack +2', 'en');
INSERT INTO localization VALUES ('skill_lv2:Raw Fury', 'Attack +5', 'en');
INSERT INTO localization VALUES ('skill_lv3:Raw Fury', 'Attack +8', 'en');
INSERT INTO localization VALUES ('skill_lv4:Raw Fury', 'Attack x1.03, then +6', 'en');
INSERT INTO localization VALUES ('skill_lv5:Raw Fury', 'Attack x1.05, then +8', 'en');
INSERT INTO localization VALUES ('skill:Keen Eye', 'Keen Eye', 'en');
INSERT INTO localization VALUES ('skill_desc:Keen Eye', 'Spots openings in the hide, raising affinity.', 'en');
INSERT INTO localization VALUES ('skill_lv1:Keen Eye', 'Affinity +3%', 'en');
INSERT INTO localization VALUES ('skill_lv2:Keen Eye', 'Affinity +6%', 'en');
INSERT INTO localization VALUES ('skill_lv3:Keen Eye', 'Affinity +10%', 'en');
INSERT INTO localization VALUES ('skill_lv4:Keen Eye', 'Affinity +14%', 'en');
INSERT INTO localization VALUES ('skill_lv5:Keen Eye', 'Affinity +18%', 'en');
INSERT INTO localization VALUES ('skill_lv6:Keen Eye', 'Affinity +24%', 'en');
INSERT INTO localization VALUES ('skill_lv7:Keen Eye', 'Affinity +30%', 'en');
INSERT INTO localization VALUES ('skill:Critical Boost', 'Critical Boost', 'en');
INSERT INTO localization VALUES ('skill_desc:Critical Boost', 'Makes critical hits land harder.', 'en');
INSERT INTO localization VALUES ('skill_lv1:Critical Boost', 'Critical damage x1.29', 'en');
INSERT INTO localization VALUES ('skill_lv2:Critical Boost', 'Critical damage x1.33', 'en');
INSERT INTO localization VALUES ('skill_lv3:Critical Boost', 'Critical damage x1.38', 'en');
INSERT INTO localization VALUES ('skill:Weak Point Hunter', 'Weak Point Hunter', 'en');
INSERT INTO localization VALUES ('skill_desc:Weak Point Hunter', 'Raises affinity when striking soft spots (hitzone 45 or more).', 'en');
INSERT INTO localization VALUES ('skill_lv1:Weak Point Hunter', 'Affinity +12% on weak points', 'en');
INSERT INTO localization VALUES ('skill_lv2:Weak Point Hunter', 'Affinity +25% on weak points', 'en');
INSERT INTO localization VALUES ('skill_lv3:Weak Point Hunter', 'Affinity +40% on weak points', 'en');
INSERT INTO localization VALUES ('skill:Handicraft', 'Handicraft', 'en');
INSERT INTO localization VALUES ('skill_desc:Handicraft', 'Extends the sharpness gauge along the weapon''s handicraft bar.', 'en');
INSERT INTO localization VALUES ('skill_lv1:Handicraft', 'Sharpness +10', 'en');
INSERT INTO localization VALUES ('skill_lv2:Handicraft', 'Sharpness +20', 'en');
INSERT INTO localization VALUES ('skill_lv3:Handicraft', 'Sharpness +30', 'en');
INSERT INTO localization VALUES ('skill_lv4:Handicraft', 'Sharpness +40', 'en');
INSERT INTO localization VALUES ('skill_lv5:Handicraft', 'Sharpness +50', 'en');
INSERT INTO localization VALUES ('skill:Protective Polish', 'Protective Polish', 'en');
INSERT INTO localization VALUES ('skill_desc:Protective Polish', 'Sharpness does not drop for a while after sharpening.', 'en');
INSERT INTO localization VALUES ('skill_lv1:Protective Polish', 'Sharpness holds for 25 seconds', 'en');
INSERT INTO localization VALUES ('skill_lv2:Protective Polish', 'Sharpness holds for 45 seconds', 'en');
INSERT INTO localization VALUES ('skill_lv3:Protective Polish', 'Sharpness holds for 70 seconds', 'en');
INSERT INTO localization VALUES ('skill:Flame Attunement', 'Flame Attunement', 'en');
INSERT INTO localization VALUES ('skill_desc:Flame Attunement', 'Strengthens fire element attacks.', 'en');
INSERT INTO localization VALUES ('skill_lv1:Flame Attunement', 'Fire +1', 'en');
INSERT INTO localization VALUES ('skill_lv2:Flame Attunement', 'Fire +2', 'en');
INSERT INTO localization VALUES ('skill_lv3:Flame Attunement', 'Fire +3', 'en');
INSERT INTO localization VALUES ('skill_lv4:Flame Attunement', 'Fire x1.06, then +3', 'en');
INSERT INTO localization VALUES ('skill_lv5:Flame Attunement', 'Fire x1.12, then +4', 'en');
INSERT INTO localization VALUES ('skill:Storm Attunement', 'Storm Attunement', 'en');
INSERT INTO localization VALUES ('skill_desc:Storm Attunement', 'Strengthens thunder element attacks.', 'en');
INSERT INTO localization VALUES ('skill_lv1:Storm Attunement', 'Thunder +1', 'en');
INSERT INTO localization VALUES ('skill_lv2:Storm Attunement', 'Thunder +2', 'en');
INSERT INTO localization VALUES ('skill_lv3:Storm Attunement', 'Thunder +3', 'en');
INSERT INTO localization VALUES ('skill_lv4:Storm Attunement', 'Thunder x1.06, then +3', 'en');
INSERT INTO localization VALUES ('skill_lv5:Storm Attunement', 'Thunder x1.12, then +4', 'en');
INSERT INTO localization VALUES ('skill:Adrenal Surge', 'Adrenal Surge', 'en');
INSERT INTO localization VALUES ('skill_desc:Adrenal Surge', 'Raises attack for a short time after evading an attack at the last moment.', 'en');
INSERT INTO localization VALUES ('skill_lv1:Adrenal Surge', 'Attack x1.04 while active', 'en');
INSERT INTO localization VALUES ('skill_lv2:Adrenal Surge', 'Attack x1.08 while active', 'en');
INSERT INTO localization VALUES ('skill_lv3:Adrenal Surge', 'Attack x1.12 while active (bows x1.10)', 'en');
INSERT INTO localization VALUES ('skill:Rallying Spirit', 'Rallying Spirit', 'en');
INSERT INTO localization VALUES ('skill_desc:Rallying Spirit', 'Each time the hunter faints, attack rises for the rest of the quest.', 'en');
INSERT INTO localization VALUES ('skill_lv1:Rallying Spirit', 'Attack x1.08 after one faint, x1.18 after two', 'en');
INSERT INTO localization VALUES ('skill:Hide Plating', 'Hide Plating', 'en');
INSERT INTO localization VALUES ('skill_desc:Hide Plating', 'Reinforces the armour, raising defence.', 'en');
INSERT INTO localization VALUES ('skill_lv1:Hide Plating', 'Defence +6', 'en');
INSERT INTO localization VALUES ('skill_lv2:Hide Plating', 'Defence +14', 'en');
INSERT INTO localization VALUES ('skill_lv3:Hide Plating', 'Defence +24 and all resistances +2', 'en');
INSERT INTO localization VALUES ('skill:Ember Guard', 'Ember Guard', 'en');
INSERT INTO localization VALUES ('skill_desc:Ember Guard', 'Shields the hunter from heat and flame.', 'en');
INSERT INTO localization VALUES ('skill_lv1:Ember Guard', 'Fire resistance +5', 'en');
INSERT INTO localization VALUES ('skill_lv2:Ember Guard', 'Fire resistance +10', 'en');
INSERT INTO localization VALUES ('skill_lv3:Ember Guard', 'Fire resistance +15 and no fireblight', 'en');
INSERT INTO localization VALUES ('skill:Stamina Flow', 'Stamina Flow', 'en');
INSERT INTO localization VALUES ('skill_desc:Stamina Flow', 'Stamina comes back faster.', 'en');
INSERT INTO localization VALUES ('skill_lv1:Stamina Flow', 'Stamina recovery +15%', 'en');
INSERT INTO localization VALUES ('skill_lv2:Stamina Flow', 'Stamina recovery +30%', 'en');
INSERT INTO localization VALUES ('skill_lv3:Stamina Flow', 'Stamina recovery +50%', 'en');
INSERT INTO localization VALUES ('skill:Quick Sheathe', 'Quick Sheathe', 'en');
INSERT INTO localization VALUES ('skill_desc:Quick Sheathe', 'Puts the weapon away faster.', 'en');
INSERT INTO localization VALUES ('skill_lv1:Quick Sheathe', 'Sheathing speed +20%', 'en');
INSERT INTO localization VALUES ('skill_lv2:Quick Sheathe', 'Sheathing speed +40%', 'en');
INSERT INTO localization VALUES ('skill_lv3:Quick Sheathe', 'Sheathing is almost instant', 'en');

-- Skill presets
INSERT INTO localization VALUES ('skill_preset:ls_crit_edge', 'Critical Edge', 'en');
INSERT INTO localization VALUES ('skill_preset:bow_storm_archer', 'Storm Archer', 'en');
INSERT INTO localization VALUES ('skill_preset:gl_steady_bastion', 'Steady Bastion', 'en');

-- Rampage skills
INSERT INTO localization VALUES ('rampage_skill:Edge Tempering I', 'Edge Tempering I', 'en');
INSERT INTO localization VALUES ('rampage_skill_desc:Edge Tempering I', 'Attack +4.', 'en');
INSERT INTO localization VALUES ('rampage_skill:Edge Tempering II', 'Edge Tempering II', 'en');
INSERT INTO localization VALUES ('rampage_skill_desc:Edge Tempering II', 'Attack +8.', 'en');
INSERT INTO localization VALUES ('rampage_skill:Honed Focus I', 'Honed Focus I', 'en');
INSERT INTO localization VALUES ('rampage_skill_desc:Honed Focus I', 'Affinity +5%.', 'en');
INSERT INTO localization VALUES ('rampage_skill:Honed Focus II', 'Honed Focus II', 'en');
INSERT INTO localization VALUES ('rampage_skill_desc:Honed Focus II', 'Affinity +10%.', 'en');
INSERT INTO localization VALUES ('rampage_skill:Flare Infusion', 'Flare Infusion', 'en');
INSERT INTO localization VALUES ('rampage_skill_desc:Flare Infusion', 'Fire +4. Fire weapons only.', 'en');
INSERT INTO localization VALUES ('rampage_skill:Storm Infusion', 'Storm Infusion', 'en');
INSERT INTO localization VALUES ('rampage_skill_desc:Storm Infusion', 'Thunder +4. Thunder weapons only.', 'en');
INSERT INTO localization VALUES ('rampage_skill:Bare Steel', 'Bare Steel', 'en');
INSERT INTO localization VALUES ('rampage_skill_desc:Bare Steel', 'Attack +10 on weapons without an element.', 'en');
INSERT INTO localization VALUES ('rampage_skill:Keen Element', 'Keen Element', 'en');
INSERT INTO localization VALUES ('rampage_skill_desc:Keen Element', 'Critical hits deal 10% more elemental damage. Elemental weapons only.', 'en');
INSERT INTO localization VALUES ('rampage_skill:Beastbane', 'Beastbane', 'en');
INSERT INTO localization VALUES ('rampage_skill_desc:Beastbane', 'Attack x1.05 against fanged beasts.', 'en');
INSERT INTO localization VALUES ('rampage_skill:Wyrmbane', 'Wyrmbane', 'en');
INSERT INTO localization VALUES ('rampage_skill_desc:Wyrmbane', 'Attack x1.04 against wyverns.', 'en');
INSERT INTO localization VALUES ('rampage_skill:Wounded Wrath', 'Wounded Wrath', 'en');
INSERT INTO localization VALUES ('rampage_skill_desc:Wounded Wrath', 'Attack +12 when striking wounded parts.', 'en');

-- Weapons
INSERT INTO localization VALUES ('weapon:Ironline Blade I', 'Ironline Blade I', 'en');
INSERT INTO localization VALUES ('weapon:Ironline Blade II', 'Ironline Blade II', 'en');
INSERT INTO localization VALUES ('weapon:Ember Tachi I', 'Ember Tachi I', 'en');
INSERT INTO localization VALUES ('weapon:Ember Tachi II', 'Ember Tachi II', 'en');
INSERT INTO localization VALUES ('weapon:Mirefang Katana', 'Mirefang Katana', 'en');
INSERT INTO localization VALUES ('weapon:Galecutter', 'Galecutter', 'en');
INSERT INTO localization VALUES ('weapon:Huntsman Bow I', 'Huntsman Bow I', 'en');
INSERT INTO localization VALUES ('weapon:Huntsman Bow II', 'Huntsman Bow II', 'en');
INSERT INTO localization VALUES ('weapon:Embertusk Bow', 'Embertusk Bow', 'en');
INSERT INTO localization VALUES ('weapon:Galewing Bow', 'Galewing Bow', 'en');
INSERT INTO localization VALUES ('weapon:Iron Bastion I', 'Iron Bastion I', 'en');
INSERT INTO localization VALUES ('weapon:Iron Bastion II', 'Iron Bastion II', 'en');
INSERT INTO localization VALUES ('weapon:Ember Cannon', 'Ember Cannon', 'en');
INSERT INTO localization VALUES ('weapon:Mire Bastion', 'Mire Bastion', 'en');

-- Armour sets and pieces
INSERT INTO localization VALUES ('armor_set:Leather Hunter', 'Leather Hunter', 'en');
INSERT INTO localization VALUES ('armor_set:Emberhide', 'Emberhide', 'en');
INSERT INTO localization VALUES ('armor_set:Galeplume', 'Galeplume', 'en');
INSERT INTO localization VALUES ('armor_set:Mirescale', 'Mirescale', 'en');
INSERT INTO localization VALUES ('armor:Leather Hunter Cap', 'Leather Hunter Cap', 'en');
INSERT INTO localization VALUES ('armor:Leather Hunter Vest', 'Leather Hunter Vest', 'en');
INSERT INTO localization VALUES ('armor:Leather Hunter Gloves', 'Leather Hunter Gloves', 'en');
INSERT INTO localization VALUES ('armor:Leather Hunter Belt', 'Leather Hunter Belt', 'en');
INSERT INTO localization VALUES ('armor:Leather Hunter Boots', 'Leather Hunter Boots', 'en');
INSERT INTO localization VALUES ('armor:Emberhide Helm', 'Emberhide Helm', 'en');
INSERT INTO localization VALUES ('armor:Emberhide Mail', 'Emberhide Mail', 'en');
INSERT INTO localization VALUES ('armor:Emberhide Braces', 'Emberhide Braces', 'en');
INSERT INTO localization VALUES ('armor:Emberhide Coil', 'Emberhide Coil', 'en');
INSERT INTO localization VALUES ('armor:Emberhide Greaves', 'Emberhide Greaves', 'en');
INSERT INTO localization VALUES ('armor:Galeplume Crown', 'Galeplume Crown', 'en');
INSERT INTO localization VALUES ('armor:Galeplume Mail', 'Galeplume Mail', 'en');
INSERT INTO localization VALUES ('armor:Galeplume Vambraces', 'Galeplume Vambraces', 'en');
INSERT INTO localization VALUES ('armor:Galeplume Coil', 'Galeplume Coil', 'en');
INSERT INTO localization VALUES ('armor:Galeplume Greaves', 'Galeplume Greaves', 'en');
INSERT INTO localization VALUES ('armor:Mirescale Helm', 'Mirescale Helm', 'en');
INSERT INTO localization VALUES ('armor:Mirescale Mail', 'Mirescale Mail', 'en');
INSERT INTO localization VALUES ('armor:Mirescale Vest', 'Mirescale Vest', 'en');
INSERT INTO localization VALUES ('armor:Mirescale Braces', 'Mirescale Braces', 'en');
INSERT INTO localization VALUES ('armor:Mirescale Faulds', 'Mirescale Faulds', 'en');
INSERT INTO localization VALUES ('armor:Mirescale Greaves', 'Mirescale Greaves', 'en');

-- Decorations and rampage decorations
INSERT INTO localization VALUES ('decoration:Hide Jewel 1', 'Hide Jewel [1]', 'en');
INSERT INTO localization VALUES ('decoration:Sheathe Jewel 1', 'Sheathe Jewel [1]', 'en');
INSERT INTO localization VALUES ('decoration:Ember Guard Jewel 1', 'Ember Guard Jewel [1]', 'en');
INSERT INTO localization VALUES ('decoration:Flame Jewel 1', 'Flame Jewel [1]', 'en');
INSERT INTO localization VALUES ('decoration:Storm Jewel 1', 'Storm Jewel [1]', 'en');
INSERT INTO localization VALUES ('decoration:Fury Jewel 2', 'Fury Jewel [2]', 'en');
INSERT INTO localization VALUES ('decoration:Keen Jewel 2', 'Keen Jewel [2]', 'en');
INSERT INTO localization VALUES ('decoration:Weakpoint Jewel 2', 'Weakpoint Jewel [2]', 'en');
INSERT INTO localization VALUES ('decoration:Crit Jewel 3', 'Crit Jewel [3]', 'en');
INSERT INTO localization VALUES ('decoration:Handy Jewel 3', 'Handy Jewel [3]', 'en');
INSERT INTO localization VALUES ('decoration:Polish Jewel 3', 'Polish Jewel [3]', 'en');
INSERT INTO localization VALUES ('decoration:Fury Jewel+ 4', 'Fury Jewel+ [4]', 'en');
INSERT INTO localization VALUES ('decoration:Keen Fury Jewel 4', 'Keen Fury Jewel [4]', 'en');
INSERT INTO localization VALUES ('rampage_decoration:Tempering Sigil I', 'Tempering Sigil I', 'en');
INSERT INTO localization VALUES ('rampage_decoration:Focus Sigil I', 'Focus Sigil I', 'en');
INSERT INTO localization VALUES ('rampage_decoration:Tempering Sigil II', 'Tempering Sigil II', 'en');
INSERT INTO localization VALUES ('rampage_decoration:Focus Sigil II', 'Focus Sigil II', 'en');
INSERT INTO localization VALUES ('rampage_decoration:Flare Sigil', 'Flare Sigil', 'en');
INSERT INTO localization VALUES ('rampage_decoration:Storm Sigil', 'Storm Sigil', 'en');
INSERT INTO localization VALUES ('rampage_decoration:Bare Steel Sigil', 'Bare Steel Sigil', 'en');
INSERT INTO localization VALUES ('rampage_decoration:Keen Element Sigil', 'Keen Element Sigil', 'en');
INSERT INTO localization VALUES ('rampage_decoration:Beastbane Sigil', 'Beastbane Sigil', 'en');
INSERT INTO localization VALUES ('rampage_decoration:Wyrmbane Sigil', 'Wyrmbane Sigil', 'en');
INSERT INTO localization VALUES ('rampage_decoration:Wrath Sigil', 'Wrath Sigil', 'en');

-- Monsters, species, parts
INSERT INTO localization VALUES ('monster:Embertusk', 'Embertusk', 'en');
INSERT INTO localization VALUES ('monster:Galevane', 'Galevane', 'en');
INSERT INTO localization VALUES ('monster:Mirefang', 'Mirefang', 'en');
INSERT INTO localization VALUES ('monster_fight:Embertusk', 'Charges in straight lines and scorches the ground with its tusks. Break the tusks to soften its head.', 'en');
INSERT INTO localization VALUES ('monster_fight:Galevane', 'Stays airborne and dives with gusts of wind. Flash it down and go for the head.', 'en');
INSERT INTO localization VALUES ('monster_fight:Mirefang', 'Swims through the mud and bursts out under its prey. Its fin is the weak spot.', 'en');
INSERT INTO localization VALUES ('species:fanged_beast', 'Fanged Beast', 'en');
INSERT INTO localization VALUES ('species:flying_wyvern', 'Flying Wyvern', 'en');
INSERT INTO localization VALUES ('species:piscine_wyvern', 'Piscine Wyvern', 'en');
INSERT INTO localization VALUES ('monster_part:Head', 'Head', 'en');
INSERT INTO localization VALUES ('monster_part:Back', 'Back', 'en');
INSERT INTO localization VALUES ('monster_part:Foreleg', 'Forelegs', 'en');
INSERT INTO localization VALUES ('monster_part:Hindleg', 'Hind Legs', 'en');
INSERT INTO localization VALUES ('monster_part:Tail', 'Tail', 'en');
INSERT INTO localization VALUES ('monster_part:Neck', 'Neck', 'en');
INSERT INTO localization VALUES ('monster_part:Wing', 'Wings', 'en');
INSERT INTO localization VALUES ('monster_part:Body', 'Body', 'en');
INSERT INTO localization VALUES ('monster_part:Leg', 'Legs', 'en');
INSERT INTO localization VALUES ('monster_part:Fin', 'Dorsal Fin', 'en');

-- Maps and quests
INSERT INTO localization VALUES ('map:Ashfall Ridge', 'Ashfall Ridge', 'en');
INSERT INTO localization VALUES ('map:Gale Plateau', 'Gale Plateau', 'en');
INSERT INTO localization VALUES ('map:Sunken Mire', 'Sunken Mire', 'en');
INSERT INTO localization VALUES ('quest:101', 'Ashen Tusks', 'en');
INSERT INTO localization VALUES ('quest:102', 'Wind over the Ridge', 'en');
INSERT INTO localization VALUES ('quest:201', 'Tusker Trouble', 'en');
INSERT INTO localization VALUES ('quest:202', 'The Gale Rider', 'en');
INSERT INTO localization VALUES ('quest:301', 'Embers Reignited', 'en');
INSERT INTO localization VALUES ('quest:302', 'Ambush in the Mire', 'en');
INSERT INTO localization VALUES ('quest:303', 'Festival of Gales', 'en');
INSERT INTO localization VALUES ('quest:304', 'Crystal Delivery', 'en');

-- Items: name and description
INSERT INTO localization VALUES ('item:Iron Ore', 'Iron Ore', 'en');
INSERT INTO localization VALUES ('item_desc:Iron Ore', 'Common ore used for basic weapons and armour.', 'en');
INSERT INTO localization VALUES ('item:Duskite Ore', 'Duskite Ore', 'en');
INSERT INTO localization VALUES ('item_desc:Duskite Ore', 'A dark, dense ore that holds an edge well.', 'en');
INSERT INTO localization VALUES ('item:Lumen Crystal', 'Lumen Crystal', 'en');
INSERT INTO localization VALUES ('item_desc:Lumen Crystal', 'A crystal that glows faintly in the dark.', 'en');
INSERT INTO localization VALUES ('item:Ember Stone', 'Ember Stone', 'en');
INSERT INTO localization VALUES ('item_desc:Ember Stone', 'A stone that stays warm long after it is mined.', 'en');
INSERT INTO localization VALUES ('item:Sturdy Bone', 'Sturdy Bone', 'en');
INSERT INTO localization VALUES ('item_desc:Sturdy Bone', 'A plain bone, good for simple gear.', 'en');
INSERT INTO localization VALUES ('item:Heavy Bone', 'Heavy Bone', 'en');
INSERT INTO localization VALUES ('item_desc:Heavy Bone', 'A thick bone from a large creature.', 'en');
INSERT INTO localization VALUES ('item:Bitterleaf Herb', 'Bitterleaf Herb', 'en');
INSERT INTO localization VALUES ('item_desc:Bitterleaf Herb', 'A bitter herb used in tonics.', 'en');
INSERT INTO localization VALUES ('item:Glowcap Mushroom', 'Glowcap Mushroom', 'en');
INSERT INTO localization VALUES ('item_desc:Glowcap Mushroom', 'A luminous mushroom from damp caves.', 'en');
INSERT INTO localization VALUES ('item:Ember Pepper', 'Ember Pepper', 'en');
INSERT INTO localization VALUES ('item_desc:Ember Pepper', 'A fiery pepper that stirs the blood.', 'en');
INSERT INTO localization VALUES ('item:Honey Drop', 'Honey Drop', 'en');
INSERT INTO localization VALUES ('item_desc:Honey Drop', 'Sweet honey that strengthens medicines.', 'en');
INSERT INTO localization VALUES ('item:Hardshell Beetle', 'Hardshell Beetle', 'en');
INSERT INTO localization VALUES ('item_desc:Hardshell Beetle', 'A beetle with a tough shell.', 'en');
INSERT INTO localization VALUES ('item:Spark Beetle', 'Spark Beetle', 'en');
INSERT INTO localization VALUES ('item_desc:Spark Beetle', 'A beetle that gives off small sparks.', 'en');
INSERT INTO localization VALUES ('item:Slatefish Fin', 'Slatefish Fin', 'en');
INSERT INTO localization VALUES ('item_desc:Slatefish Fin', 'A flat, hard fin from a river fish.', 'en');
INSERT INTO localization VALUES ('item:Embertusk Hide', 'Embertusk Hide', 'en');
INSERT INTO localization VALUES ('item_desc:Embertusk Hide', 'Coarse hide that resists heat.', 'en');
INSERT INTO localization VALUES ('item:Embertusk Tusk', 'Embertusk Tusk', 'en');
INSERT INTO localization VALUES ('item_desc:Embertusk Tusk', 'A scorched tusk, still warm to the touch.', 'en');
INSERT INTO localization VALUES ('item:Ember Sac', 'Ember Sac', 'en');
INSERT INTO localization VALUES ('item_desc:Ember Sac', 'An organ that stores burning oil.', 'en');
INSERT INTO localization VALUES ('item:Embertusk Hide+', 'Embertusk Hide+', 'en');
INSERT INTO localization VALUES ('item_desc:Embertusk Hide+', 'Hide from a seasoned Embertusk.', 'en');
INSERT INTO localization VALUES ('item:Embertusk Tusk+', 'Embertusk Tusk+', 'en');
INSERT INTO localization VALUES ('item_desc:Embertusk Tusk+', 'A huge tusk, blackened by fire.', 'en');
INSERT INTO localization VALUES ('item:Embertusk Mantle', 'Embertusk Mantle', 'en');
INSERT INTO localization VALUES ('item_desc:Embertusk Mantle', 'A rare mane that glows like coals.', 'en');
INSERT INTO localization VALUES ('item:Galevane Feather', 'Galevane Feather', 'en');
INSERT INTO localization VALUES ('item_desc:Galevane Feather', 'A light feather that hums in the wind.', 'en');
INSERT INTO localization VALUES ('item:Galevane Talon', 'Galevane Talon', 'en');
INSERT INTO localization VALUES ('item_desc:Galevane Talon', 'A hooked talon, sharp as a blade.', 'en');
INSERT INTO localization VALUES ('item:Storm Sac', 'Storm Sac', 'en');
INSERT INTO localization VALUES ('item_desc:Storm Sac', 'An organ that crackles with static.', 'en');
INSERT INTO localization VALUES ('item:Galevane Feather+', 'Galevane Feather+', 'en');
INSERT INTO localization VALUES ('item_desc:Galevane Feather+', 'A feather from a seasoned Galevane.', 'en');
INSERT INTO localization VALUES ('item:Galevane Talon+', 'Galevane Talon+', 'en');
INSERT INTO localization VALUES ('item_desc:Galevane Talon+', 'A talon that has cut through storms.', 'en');
INSERT INTO localization VALUES ('item:Galevane Plume', 'Galevane Plume', 'en');
INSERT INTO localization VALUES ('item_desc:Galevane Plume', 'A rare crest plume, prized by smiths.', 'en');
INSERT INTO localization VALUES ('item:Mirefang Scale+', 'Mirefang Scale+', 'en');
INSERT INTO localization VALUES ('item_desc:Mirefang Scale+', 'A slick scale that sheds mud.', 'en');
INSERT INTO localization VALUES ('item:Mirefang Fin+', 'Mirefang Fin+', 'en');
INSERT INTO localization VALUES ('item_desc:Mirefang Fin+', 'A serrated fin that cuts through the swamp.', 'en');
INSERT INTO localization VALUES ('item:Mire Gem', 'Mire Gem', 'en');
INSERT INTO localization VALUES ('item_desc:Mire Gem', 'A murky gem grown inside a Mirefang.', 'en');
INSERT INTO localization VALUES ('item:Anomaly Shard', 'Anomaly Shard', 'en');
INSERT INTO localization VALUES ('item_desc:Anomaly Shard', 'A shard left behind by an afflicted monster.', 'en');
INSERT INTO localization VALUES ('item:Anomaly Core', 'Anomaly Core', 'en');
INSERT INTO localization VALUES ('item_desc:Anomaly Core', 'A pulsing core from a strongly afflicted monster.', 'en');
INSERT INTO localization VALUES ('item:Herbal Tonic', 'Herbal Tonic', 'en');
INSERT INTO localization VALUES ('item_desc:Herbal Tonic', 'Restores a little health.', 'en');
INSERT INTO localization VALUES ('item:Powercharm', 'Powercharm', 'en');
INSERT INTO localization VALUES ('item_desc:Powercharm', 'Raises attack while carried.', 'en');
INSERT INTO localization VALUES ('item:Powertalon', 'Powertalon', 'en');
INSERT INTO localization VALUES ('item_desc:Powertalon', 'Raises attack further while carried.', 'en');
INSERT INTO localization VALUES ('item:Demondrug', 'Demondrug', 'en');
INSERT INTO localization VALUES ('item_desc:Demondrug', 'Raises attack until the hunter faints.', 'en');
INSERT INTO localization VALUES ('item:Mega Demondrug', 'Mega Demondrug', 'en');
INSERT INTO localization VALUES ('item_desc:Mega Demondrug', 'Raises attack more until the hunter faints.', 'en');
INSERT INTO localization VALUES ('item:Might Seed', 'Might Seed', 'en');
INSERT INTO localization VALUES ('item_desc:Might Seed', 'Raises attack for a short time.', 'en');
INSERT INTO localization VALUES ('item:Demon Powder', 'Demon Powder', 'en');
INSERT INTO localization VALUES ('item_desc:Demon Powder', 'Raises the attack of nearby hunters for a short time.', 'en');
INSERT INTO localization VALUES ('item:Dango Booster', 'Dango Booster', 'en');
INSERT INTO localization VALUES ('item_desc:Dango Booster', 'A dango that raises attack for the quest.', 'en');
INSERT INTO localization VALUES ('phial:power', 'Power Phial', 'en');
INSERT INTO localization VALUES ('phial:dragon', 'Dragon Phial', 'en');
INSERT INTO localization VALUES ('phial:impact', 'Impact Phial', 'en');
INSERT INTO localization VALUES ('phial:element', 'Element Phial', 'en');
INSERT INTO localization VALUES ('deviation:mild', 'Mild', 'en');
INSERT INTO localization VALUES ('special_ammo:wyvernblast', 'Wyvernblast', 'en');
INSERT INTO localization VALUES ('special_ammo:wyvernheart', 'Wyvernheart', 'en');
INSERT INTO localization VALUES ('special_ammo:wyvernsnipe', 'Wyvernsnipe', 'en');
INSERT INTO localization VALUES ('ammo:normal', 'Normal', 'en');
INSERT INTO localization VALUES ('ammo:pierce', 'Pierce', 'en');
INSERT INTO localization VALUES ('ammo:spread', 'Spread', 'en');
INSERT INTO localization VALUES ('ammo:sticky', 'Sticky', 'en');
INSERT INTO localization VALUES ('ammo:fire', 'Flaming', 'en');
INSERT INTO localization VALUES ('weapon:Ironhewer', 'Ironhewer', 'en');
INSERT INTO localization VALUES ('weapon:Ember Cleaver', 'Ember Cleaver', 'en');
INSERT INTO localization VALUES ('weapon:Iron Kris', 'Iron Kris', 'en');
INSERT INTO localization VALUES ('weapon:Galefang Edge', 'Galefang Edge', 'en');
INSERT INTO localization VALUES ('weapon:Twin Fangs', 'Twin Fangs', 'en');
INSERT INTO localization VALUES ('weapon:Mire Twinfangs', 'Mire Twinfangs', 'en');
INSERT INTO localization VALUES ('weapon:Iron Maul', 'Iron Maul', 'en');
INSERT INTO localization VALUES ('weapon:Ember Crusher', 'Ember Crusher', 'en');
INSERT INTO localization VALUES ('weapon:Bone Chime', 'Bone Chime', 'en');
INSERT INTO localization VALUES ('weapon:Gale Chime', 'Gale Chime', 'en');
INSERT INTO localization VALUES ('weapon:Iron Pike', 'Iron Pike', 'en');
INSERT INTO localization VALUES ('weapon:Mire Pike', 'Mire Pike', 'en');
INSERT INTO localization VALUES ('weapon:Iron Cleft', 'Iron Cleft', 'en');
INSERT INTO localization VALUES ('weapon:Ember Cleft', 'Ember Cleft', 'en');
INSERT INTO localization VALUES ('weapon:Iron Aegis', 'Iron Aegis', 'en');
INSERT INTO localization VALUES ('weapon:Gale Aegis', 'Gale Aegis', 'en');
INSERT INTO localization VALUES ('weapon:Iron Stave', 'Iron Stave', 'en');
INSERT INTO localization VALUES ('weapon:Ember Stave', 'Ember Stave', 'en');
INSERT INTO localization VALUES ('weapon:Iron Repeater', 'Iron Repeater', 'en');
INSERT INTO localization VALUES ('weapon:Gale Repeater', 'Gale Repeater', 'en');
INSERT INTO localization VALUES ('weapon:Iron Mortar', 'Iron Mortar', 'en');
INSERT INTO localization VALUES ('weapon:Ember Mortar', 'Ember Mortar', 'en');
INSERT INTO localization VALUES ('move:great_sword:Overhead Slash', 'Overhead Slash', 'en');
INSERT INTO localization VALUES ('move:great_sword:Wide Slash', 'Wide Slash', 'en');
INSERT INTO localization VALUES ('move:great_sword:Charged Slash', 'Charged Slash', 'en');
INSERT INTO localization VALUES ('move:great_sword:Kick', 'Kick', 'en');
INSERT INTO localization VALUES ('move:sword_and_shield:Chop', 'Chop', 'en');
INSERT INTO localization VALUES ('move:sword_and_shield:Lateral Slash', 'Lateral Slash', 'en');
INSERT INTO localization VALUES ('move:sword_and_shield:Shield Bash', 'Shield Bash', 'en');
INSERT INTO localization VALUES ('move:sword_and_shield:Perfect Rush', 'Perfect Rush', 'en');
INSERT INTO localization VALUES ('move:dual_blades:Double Slash', 'Double Slash', 'en');
INSERT INTO localization VALUES ('move:dual_blades:Blade Dance', 'Blade Dance', 'en');
INSERT INTO localization VALUES ('move:dual_blades:Lunging Strike', 'Lunging Strike', 'en');
INSERT INTO localization VALUES ('move:hammer:Upswing Blow', 'Upswing Blow', 'en');
INSERT INTO localization VALUES ('move:hammer:Side Smash', 'Side Smash', 'en');
INSERT INTO localization VALUES ('move:hammer:Spinning Bludgeon', 'Spinning Bludgeon', 'en');
INSERT INTO localization VALUES ('move:hunting_horn:Left Swing', 'Left Swing', 'en');
INSERT INTO localization VALUES ('move:hunting_horn:Overhead Smash', 'Overhead Smash', 'en');
INSERT INTO localization VALUES ('move:hunting_horn:Backwards Strike', 'Backwards Strike', 'en');
INSERT INTO localization VALUES ('move:lance:Mid Thrust', 'Mid Thrust', 'en');
INSERT INTO localization VALUES ('move:lance:High Thrust', 'High Thrust', 'en');
INSERT INTO localization VALUES ('move:lance:Counter Thrust', 'Counter Thrust', 'en');
INSERT INTO localization VALUES ('move:switch_axe:Overhead Slash', 'Overhead Slash', 'en');
INSERT INTO localization VALUES ('move:switch_axe:Element Discharge', 'Element Discharge', 'en');
INSERT INTO localization VALUES ('move:switch_axe:Heavy Slam', 'Heavy Slam', 'en');
INSERT INTO localization VALUES ('move:charge_blade:Forward Slash', 'Forward Slash', 'en');
INSERT INTO localization VALUES ('move:charge_blade:Amped Element Discharge', 'Amped Element Discharge', 'en');
INSERT INTO localization VALUES ('move:charge_blade:Shield Thrust', 'Shield Thrust', 'en');
INSERT INTO localization VALUES ('move:insect_glaive:Rising Slash', 'Rising Slash', 'en');
INSERT INTO localization VALUES ('move:insect_glaive:Vaulting Strike', 'Vaulting Strike', 'en');
INSERT INTO localization VALUES ('move:insect_glaive:Descending Thrust', 'Descending Thrust', 'en');
INSERT INTO localization VALUES ('move:light_bowgun:Normal Shot', 'Normal Shot', 'en');
INSERT INTO localization VALUES ('move:light_bowgun:Pierce Shot', 'Pierce Shot', 'en');
INSERT INTO localization VALUES ('move:light_bowgun:Wyvernblast', 'Wyvernblast', 'en');
INSERT INTO localization VALUES ('move:heavy_bowgun:Normal Shot', 'Normal Shot', 'en');
INSERT INTO localization VALUES ('move:heavy_bowgun:Spread Shot', 'Spread Shot', 'en');
INSERT INTO localization VALUES ('move:heavy_bowgun:Wyvernheart', 'Wyvernheart', 'en');
INSERT INTO localization VALUES ('skill_preset:great_sword_starter', 'Starter', 'en');
INSERT INTO localization VALUES ('skill_preset:sword_and_shield_starter', 'Starter', 'en');
INSERT INTO localization VALUES ('skill_preset:dual_blades_starter', 'Starter', 'en');
INSERT INTO localization VALUES ('skill_preset:hammer_starter', 'Starter', 'en');
INSERT INTO localization VALUES ('skill_preset:hunting_horn_starter', 'Starter', 'en');
INSERT INTO localization VALUES ('skill_preset:lance_starter', 'Starter', 'en');
INSERT INTO localization VALUES ('skill_preset:switch_axe_starter', 'Starter', 'en');
INSERT INTO localization VALUES ('skill_preset:charge_blade_starter', 'Starter', 'en');
INSERT INTO localization VALUES ('skill_preset:insect_glaive_starter', 'Starter', 'en');
INSERT INTO localization VALUES ('skill_preset:light_bowgun_starter', 'Starter', 'en');
INSERT INTO localization VALUES ('skill_preset:heavy_bowgun_starter', 'Starter', 'en');

COMMIT;
