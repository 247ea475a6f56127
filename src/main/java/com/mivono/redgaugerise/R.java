package com.mivono.redgaugerise;

public final class R {
  private R() {
  }
  public static final class color {
    public static int black = 0x7f040002;

    public static int ic_launcher_background = 0x7f040005;

    public static int white = 0x7f04000a;

    private color() {
    }
  }
  public static final class drawable {
    public static int hide_source_24px = 0x7f060001;

    public static int hide_source_fill1_24px = 0x7f060002;

    public static int ic_affinity = 0x7f060003;

    public static int ic_arm = 0x7f060004;

    public static int ic_armor_set = 0x7f060005;

    public static int ic_armor_set_template = 0x7f060006;

    public static int ic_attack = 0x7f060007;

    public static int ic_blast = 0x7f060008;

    public static int ic_bow = 0x7f060009;

    public static int ic_charge_blade = 0x7f060010;

    public static int ic_charm = 0x7f060011;

    public static int ic_chest = 0x7f060012;

    public static int ic_decoration1 = 0x7f060013;

    public static int ic_decoration2 = 0x7f060014;

    public static int ic_decoration3 = 0x7f060015;

    public static int ic_decoration4 = 0x7f060016;

    public static int ic_defense = 0x7f060017;

    public static int ic_dragon = 0x7f060018;

    public static int ic_dual_blades = 0x7f060019;

    public static int ic_element_attack = 0x7f06001a;

    public static int ic_empty_slot1 = 0x7f06001b;

    public static int ic_empty_slot2 = 0x7f06001c;

    public static int ic_empty_slot3 = 0x7f06001d;

    public static int ic_empty_slot4 = 0x7f06001e;

    public static int ic_fire = 0x7f06001f;

    public static int ic_great_sword = 0x7f060020;

    public static int ic_gunlance = 0x7f060021;

    public static int ic_hammer = 0x7f060022;

    public static int ic_heavy_bowgun = 0x7f060023;

    public static int ic_helm = 0x7f060024;

    public static int ic_hunting_horn = 0x7f060025;

    public static int ic_ice = 0x7f060026;

    public static int ic_insect_glaive = 0x7f060027;

    public static int ic_lance = 0x7f060028;

    public static int ic_launcher_background = 0x7f060029;

    public static int ic_launcher_foreground = 0x7f06002a;

    public static int ic_leg = 0x7f06002b;

    public static int ic_light_bowgun = 0x7f06002c;

    public static int ic_long_sword = 0x7f06002d;

    public static int ic_paralysis = 0x7f06002e;

    public static int ic_poison = 0x7f06002f;

    public static int ic_rampage_decoration1 = 0x7f060030;

    public static int ic_rampage_decoration2 = 0x7f060031;

    public static int ic_rampage_decoration3 = 0x7f060032;

    public static int ic_sleep = 0x7f060033;

    public static int ic_stun = 0x7f060034;

    public static int ic_switch_axe = 0x7f060035;

    public static int ic_sword_and_shield = 0x7f060036;

    public static int ic_thunder = 0x7f060037;

    public static int ic_waist = 0x7f060038;

    public static int ic_water = 0x7f060039;

    public static int keep_off_24px = 0x7f06003a;

    public static int hunting = 0x7f06003b;
    // search
    public static int ic_sort = 0x7f060060;

    private drawable() {
    }
  }
  public static final class mipmap {
    public static int ic_launcher = 0x7f0a0000;

    public static int ic_launcher_round = 0x7f0a0001;

    private mipmap() {
    }
  }
  public static final class string {
    public static int action_add_to_favorites = 0x7f0b0000;

    public static int action_back = 0x7f0b0001;

    public static int action_cancel = 0x7f0b0002;

    public static int action_clear_all = 0x7f0b0003;

    public static int action_clear_search = 0x7f0b0004;

    public static int action_close = 0x7f0b0005;

    public static int action_create = 0x7f0b0006;

    public static int action_decrease_value = 0x7f0b0007;

    public static int action_delete = 0x7f0b0008;

    public static int action_deselect_all = 0x7f0b0009;

    public static int action_done = 0x7f0b000a;

    public static int action_edit = 0x7f0b000b;

    public static int action_exclude_from_search = 0x7f0b000c;

    public static int action_increase_value = 0x7f0b000d;

    public static int action_lock_all = 0x7f0b000e;

    public static int action_max_all = 0x7f0b000f;

    public static int action_merge = 0x7f0b0010;

    public static int action_more_options = 0x7f0b0011;

    public static int action_new_search = 0x7f0b0012;

    public static int action_remove_from_favorites = 0x7f0b0013;

    public static int action_rename = 0x7f0b0014;

    public static int action_replace = 0x7f0b0015;

    public static int action_reset = 0x7f0b0016;

    public static int action_retry = 0x7f0b0017;

    public static int action_save = 0x7f0b0018;

    public static int action_save_as = 0x7f0b0019;

    public static int action_search = 0x7f0b001a;

    public static int action_select_all = 0x7f0b001b;

    public static int action_share = 0x7f0b001c;

    public static int action_sort = 0x7f0b001d;

    public static int action_start = 0x7f0b001e;

    public static int action_stop = 0x7f0b001f;

    public static int action_stopping = 0x7f0b0020;

    public static int action_unlock_all = 0x7f0b0021;

    public static int app_name = 0x7f0b0025;

    public static int augment_affinity = 0x7f0b0026;

    public static int augment_anomaly_slots = 0x7f0b0027;

    public static int augment_attack = 0x7f0b0028;

    public static int augment_augmentations = 0x7f0b0029;

    public static int augment_augmented = 0x7f0b002a;

    public static int augment_base_weapon_not_found = 0x7f0b002b;

    public static int augment_custom_limit_exceeded = 0x7f0b002c;

    public static int augment_custom_mod_cap_exceeded = 0x7f0b002d;

    public static int augment_custom_upgrades = 0x7f0b002e;

    public static int augment_defense = 0x7f0b002f;

    public static int augment_edit_title = 0x7f0b0030;

    public static int augment_element = 0x7f0b0031;

    public static int augment_element_status = 0x7f0b0032;

    public static int augment_health_regen = 0x7f0b0033;

    public static int augment_new_title = 0x7f0b0034;

    public static int augment_preview = 0x7f0b0035;

    public static int augment_rampage_slot_upgrade = 0x7f0b0036;

    public static int augment_sharpness = 0x7f0b0037;

    public static int augment_shelling_level = 0x7f0b0038;

    public static int augment_slot_upgrade = 0x7f0b0039;

    public static int augment_slots_exceeded = 0x7f0b003a;

    public static int augment_status = 0x7f0b003b;

    public static int backup_count_builds = 0x7f0b003c;

    public static int backup_count_efa = 0x7f0b003d;

    public static int backup_count_inventory = 0x7f0b003e;

    public static int backup_count_searches = 0x7f0b003f;

    public static int backup_export = 0x7f0b0040;

    public static int backup_export_done = 0x7f0b0041;

    public static int backup_export_filename = 0x7f0b0042;

    public static int backup_import = 0x7f0b0043;

    public static int backup_import_done = 0x7f0b0044;

    public static int backup_import_message = 0x7f0b0045;

    public static int backup_import_title = 0x7f0b0046;

    public static int build_defense_resistances = 0x7f0b0047;

    public static int build_detail_title = 0x7f0b0048;

    public static int build_empty_slots = 0x7f0b0049;

    public static int build_overflow_skills = 0x7f0b004a;

    public static int build_save = 0x7f0b004b;

    public static int build_skill = 0x7f0b004c;

    public static int build_total = 0x7f0b004d;

    public static int builds_empty = 0x7f0b004e;

    public static int builds_favorites = 0x7f0b004f;

    public static int builds_title = 0x7f0b0050;

    public static int charm_duplicate_message = 0x7f0b0058;

    public static int charm_new_title = 0x7f0b0059;

    public static int charm_slots_add_hint = 0x7f0b005a;

    public static int charm_slots_remove_hint = 0x7f0b005b;

    public static int common_config = 0x7f0b005e;

    public static int common_custom = 0x7f0b005f;

    public static int common_efa = 0x7f0b0060;

    public static int common_found_count = 0x7f0b0061;

    public static int common_missing = 0x7f0b0063;

    public static int common_name = 0x7f0b0064;

    public static int common_name_taken = 0x7f0b0065;

    public static int common_no_config = 0x7f0b0066;

    public static int common_none = 0x7f0b0067;

    public static int common_not_set = 0x7f0b0068;

    public static int common_part = 0x7f0b0069;

    public static int common_saved = 0x7f0b006a;

    public static int common_selected = 0x7f0b006b;

    public static int common_selected_count = 0x7f0b006c;

    public static int common_settings = 0x7f0b006d;

    public static int common_skills = 0x7f0b006e;

    public static int common_slots = 0x7f0b006f;

    public static int common_untitled = 0x7f0b0070;

    public static int craft_forge = 0x7f0b0071;

    public static int craft_materials = 0x7f0b0072;

    public static int craft_no_recipe = 0x7f0b0073;

    public static int craft_recipe = 0x7f0b0074;

    public static int craft_upgrade = 0x7f0b0075;

    public static int craft_upgrade_from = 0x7f0b0076;

    public static int craft_zenny = 0x7f0b0077;

    public static int efa_affinity = 0x7f0b007b;

    public static int efa_auto_with_handicraft = 0x7f0b007c;

    public static int efa_average = 0x7f0b007d;

    public static int efa_average_count = 0x7f0b007e;

    public static int efa_average_footer = 0x7f0b007f;

    public static int efa_base = 0x7f0b0080;

    public static int efa_compare_footer = 0x7f0b0081;

    public static int efa_config_about = 0x7f0b0082;

    public static int efa_config_compares = 0x7f0b0083;

    public static int efa_critical_element_factor = 0x7f0b0084;

    public static int efa_critical_element_multiplier = 0x7f0b0085;

    public static int efa_critical_factor = 0x7f0b0086;

    public static int efa_critical_multiplier = 0x7f0b0087;

    public static int efa_editor_title = 0x7f0b0088;

    public static int efa_effective_attack = 0x7f0b0089;

    public static int efa_effective_element = 0x7f0b008a;

    public static int efa_effective_raw = 0x7f0b008b;

    public static int efa_element_hitzone = 0x7f0b008c;

    public static int efa_element_multiplier = 0x7f0b008d;

    public static int efa_empty = 0x7f0b008e;

    public static int efa_final_multipliers = 0x7f0b008f;

    public static int efa_flat = 0x7f0b0090;

    public static int efa_glossary = 0x7f0b0091;

    public static int efa_glossary_affinity_definition = 0x7f0b0092;

    public static int efa_glossary_critical_factor_description = 0x7f0b0093;

    public static int efa_glossary_critical_factor_formula = 0x7f0b0094;

    public static int efa_glossary_critical_multiplier_definition = 0x7f0b0095;

    public static int efa_glossary_effective_attack_description = 0x7f0b0096;

    public static int efa_glossary_effective_attack_formula = 0x7f0b0097;

    public static int efa_glossary_effective_attack_move_formula = 0x7f0b0098;

    public static int efa_glossary_effective_element_description = 0x7f0b0099;

    public static int efa_glossary_effective_element_formula = 0x7f0b009a;

    public static int efa_glossary_effective_element_move_description = 0x7f0b009b;

    public static int efa_glossary_effective_raw_description = 0x7f0b009c;

    public static int efa_glossary_effective_raw_formula = 0x7f0b009d;

    public static int efa_glossary_element_multiplier_definition = 0x7f0b009e;

    public static int efa_glossary_hitzone_definition = 0x7f0b009f;

    public static int efa_glossary_motion_value_definition = 0x7f0b00a0;

    public static int efa_glossary_raw_motion_value_definition = 0x7f0b00a1;

    public static int efa_glossary_sharpness_definition = 0x7f0b00a2;

    public static int efa_glossary_true_element_description = 0x7f0b00a3;

    public static int efa_glossary_true_element_formula = 0x7f0b00a4;

    public static int efa_glossary_true_raw_description = 0x7f0b00a5;

    public static int efa_glossary_true_raw_formula = 0x7f0b00a6;

    public static int efa_glossary_wound_bonus_definition = 0x7f0b00a7;

    public static int efa_hitzone = 0x7f0b00a8;

    public static int efa_hitzone_values = 0x7f0b00a9;

    public static int efa_item_bonuses = 0x7f0b00aa;

    public static int efa_monster = 0x7f0b00ab;

    public static int efa_monster_hitzone = 0x7f0b00ac;

    public static int efa_motion_value = 0x7f0b00ad;

    public static int efa_multipliers = 0x7f0b00ae;

    public static int efa_not_set = 0x7f0b00af;

    public static int efa_one_cart = 0x7f0b00b0;

    public static int efa_peak = 0x7f0b00b1;

    public static int efa_peak_auto = 0x7f0b00b2;

    public static int efa_peak_footer = 0x7f0b00b3;

    public static int efa_raw_element_multiplier = 0x7f0b00b4;

    public static int efa_raw_hitzone = 0x7f0b00b5;

    public static int efa_raw_motion_value = 0x7f0b00b6;

    public static int efa_save_config = 0x7f0b00b7;

    public static int efa_select_hitzone_message = 0x7f0b00b8;

    public static int efa_select_motion_value_message = 0x7f0b00b9;

    public static int efa_sharpness = 0x7f0b00ba;

    public static int efa_sharpness_count_label = 0x7f0b00bb;

    public static int efa_skill_uptimes = 0x7f0b00bc;

    public static int efa_terms = 0x7f0b00bd;

    public static int efa_title = 0x7f0b00be;

    public static int efa_true_element = 0x7f0b00bf;

    public static int efa_true_raw = 0x7f0b00c0;

    public static int efa_two_carts = 0x7f0b00c1;

    public static int efa_wound_bonus = 0x7f0b00c2;

    public static int error_unexpected = 0x7f0b00c3;

    public static int exclude_confirm_action = 0x7f0b00c4;

    public static int exclude_confirm_message = 0x7f0b00c5;

    public static int exclude_confirm_message_locked = 0x7f0b00c6;

    public static int exclude_confirm_title = 0x7f0b00c7;

    public static int hitzone_blunt = 0x7f0b00c8;

    public static int hitzone_dragon = 0x7f0b00c9;

    public static int hitzone_fire = 0x7f0b00ca;

    public static int hitzone_ice = 0x7f0b00cb;

    public static int hitzone_sever = 0x7f0b00cc;

    public static int hitzone_shot = 0x7f0b00cd;

    public static int hitzone_stun = 0x7f0b00ce;

    public static int hitzone_thunder = 0x7f0b00cf;

    public static int hitzone_water = 0x7f0b00d0;

    public static int hunting_guides = 0x7f0b00d1;

    public static int inventory_armor = 0x7f0b00d4;

    public static int inventory_armor_sets = 0x7f0b00d5;

    public static int inventory_augmented_weapons = 0x7f0b00d6;

    public static int inventory_base = 0x7f0b00d7;

    public static int inventory_base_not_found = 0x7f0b00d8;

    public static int inventory_charm = 0x7f0b00d9;

    public static int inventory_charms = 0x7f0b00da;

    public static int inventory_created_at = 0x7f0b00db;

    public static int inventory_decorations = 0x7f0b00dc;

    public static int inventory_element = 0x7f0b00dd;

    public static int inventory_filter_all = 0x7f0b00de;

    public static int inventory_filter_availability = 0x7f0b00df;

    public static int inventory_filter_available = 0x7f0b00e0;

    public static int inventory_filter_element = 0x7f0b00e1;

    public static int inventory_filter_excluded = 0x7f0b00e2;

    public static int inventory_filter_locked = 0x7f0b00e3;

    public static int inventory_filter_no_element = 0x7f0b00e4;

    public static int inventory_filter_owned = 0x7f0b00e5;

    public static int inventory_filter_rarity = 0x7f0b00e6;

    public static int inventory_filter_type = 0x7f0b00e7;

    public static int inventory_filter_unavailable = 0x7f0b00e8;

    public static int inventory_filter_unlock_status = 0x7f0b00e9;

    public static int inventory_filter_unlocked = 0x7f0b00ea;

    public static int inventory_lock_all_armor_sets_title = 0x7f0b00eb;

    public static int inventory_lock_all_done = 0x7f0b00ec;

    public static int inventory_lock_all_message = 0x7f0b00ed;

    public static int inventory_lock_all_title = 0x7f0b00ee;

    public static int inventory_no_armor = 0x7f0b00ef;

    public static int inventory_no_armor_pieces = 0x7f0b00f0;

    public static int inventory_no_armor_sets = 0x7f0b00f1;

    public static int inventory_no_augmented_weapons = 0x7f0b00f2;

    public static int inventory_no_charms = 0x7f0b00f3;

    public static int inventory_no_decorations = 0x7f0b00f4;

    public static int inventory_no_qurious_armors = 0x7f0b00f5;

    public static int inventory_no_qurious_weapons = 0x7f0b00f6;

    public static int inventory_no_rampage_decorations = 0x7f0b00f7;

    public static int inventory_no_weapons = 0x7f0b00f8;

    public static int inventory_qurious = 0x7f0b00f9;

    public static int inventory_qurious_armors = 0x7f0b00fa;

    public static int inventory_qurious_weapons = 0x7f0b00fb;

    public static int inventory_rampage_decorations = 0x7f0b00fc;

    public static int inventory_rarity = 0x7f0b00fd;

    public static int inventory_search_placeholder = 0x7f0b00fe;

    public static int inventory_search_uses_unlocked = 0x7f0b00ff;

    public static int inventory_slot_number = 0x7f0b0100;

    public static int inventory_unlock_all_done = 0x7f0b0101;

    public static int inventory_unlock_all_message = 0x7f0b0102;

    public static int inventory_unlock_all_title = 0x7f0b0103;

    public static int inventory_weapon = 0x7f0b0104;

    public static int inventory_weapon_type = 0x7f0b0105;

    public static int inventory_weapons = 0x7f0b0106;

    public static int level_full = 0x7f0b0107;

    public static int level_short = 0x7f0b0108;

    public static int material_anomaly_research = 0x7f0b014b;

    public static int material_argosy = 0x7f0b014c;

    public static int material_category_account = 0x7f0b014d;

    public static int material_category_ammo = 0x7f0b014e;

    public static int material_category_coatings = 0x7f0b014f;

    public static int material_category_delivery = 0x7f0b0150;

    public static int material_category_items = 0x7f0b0151;

    public static int material_category_misc = 0x7f0b0152;

    public static int material_category_relics = 0x7f0b0153;

    public static int material_category_scraps = 0x7f0b0154;

    public static int material_category_tools = 0x7f0b0155;

    public static int material_combination = 0x7f0b0156;

    public static int material_event = 0x7f0b0157;

    public static int material_filter_category = 0x7f0b0158;

    public static int material_filter_exchange = 0x7f0b0159;

    public static int material_filter_source = 0x7f0b015a;

    public static int material_gathering = 0x7f0b015b;

    public static int material_hunting = 0x7f0b015c;

    public static int material_meowcenaries = 0x7f0b015d;

    public static int material_monsters = 0x7f0b015e;

    public static int material_no_sources = 0x7f0b015f;

    public static int material_per_trade = 0x7f0b0160;

    public static int material_points = 0x7f0b0161;

    public static int material_price = 0x7f0b0162;

    public static int material_research_level = 0x7f0b0163;

    public static int material_shop = 0x7f0b0164;

    public static int material_source_monster = 0x7f0b0165;

    public static int material_source_quest = 0x7f0b0166;

    public static int monster_abnormal_status_section = 0x7f0b0167;

    public static int monster_browser_title = 0x7f0b0168;

    public static int monster_fight_section = 0x7f0b0169;

    public static int monster_filter_species = 0x7f0b016a;

    public static int monster_hitzones_section = 0x7f0b016b;

    public static int motion_values_title = 0x7f0b016c;

    public static int picker_select_armor = 0x7f0b017a;

    public static int picker_select_charm = 0x7f0b017b;

    public static int picker_select_weapon = 0x7f0b017c;

    public static int pieces_count = 0x7f0b017d;

    public static int qurious_base_armor = 0x7f0b017e;

    public static int qurious_crafting = 0x7f0b017f;

    public static int qurious_defense_delta = 0x7f0b0180;

    public static int qurious_rank = 0x7f0b0181;

    public static int qurious_resistances_delta = 0x7f0b0182;

    public static int qurious_select_base_armor = 0x7f0b0183;

    public static int qurious_skill_augments = 0x7f0b0184;

    public static int qurious_skill_augments_delta = 0x7f0b0185;

    public static int qurious_slots_footer = 0x7f0b0186;

    public static int recommended_skill_comfort = 0x7f0b0189;

    public static int recommended_skill_core_attack = 0x7f0b018a;

    public static int recommended_skill_core_defense = 0x7f0b018b;

    public static int recommended_skill_sharpness = 0x7f0b018c;

    public static int recommended_skill_situational = 0x7f0b018d;

    public static int recommended_skill_styles = 0x7f0b018e;

    public static int recommended_skill_this_hunt = 0x7f0b018f;

    public static int search_adjust_in_search = 0x7f0b0190;

    public static int search_choose_a_build = 0x7f0b0191;

    public static int search_empty_slots_footer = 0x7f0b0192;

    public static int search_empty_slots_optional = 0x7f0b0193;

    public static int search_exclusions = 0x7f0b0194;

    public static int search_exclusions_footer = 0x7f0b0195;

    public static int search_gender = 0x7f0b0196;

    public static int search_how_to_search = 0x7f0b0197;

    public static int search_manual_locks = 0x7f0b0198;

    public static int search_manual_locks_footer = 0x7f0b0199;

    public static int search_manual_locks_optional = 0x7f0b019a;

    public static int search_new_search_from_build = 0x7f0b019b;

    public static int search_no_builds_found = 0x7f0b019c;

    public static int search_no_results = 0x7f0b019d;

    public static int search_no_saved_searches = 0x7f0b019e;

    public static int search_placeholder = 0x7f0b019f;

    public static int search_resistance_requirements = 0x7f0b01a0;

    public static int search_resistances = 0x7f0b01a1;

    public static int search_result_limit = 0x7f0b01a2;

    public static int search_results = 0x7f0b01a3;

    public static int search_running = 0x7f0b01a4;

    public static int search_save_search = 0x7f0b01a5;

    public static int search_saved_searches = 0x7f0b01a6;

    public static int search_settings = 0x7f0b01a7;

    public static int search_skill_presets = 0x7f0b01a8;

    public static int search_skill_presets_empty = 0x7f0b01a9;

    public static int search_start_new_search_message = 0x7f0b01aa;

    public static int search_start_new_search_title = 0x7f0b01ab;

    public static int search_target_rampage_skills = 0x7f0b01ac;

    public static int search_target_skills = 0x7f0b01ad;

    public static int search_title = 0x7f0b01ae;

    public static int search_tutorial_efa_config = 0x7f0b01af;

    public static int search_tutorial_inventory = 0x7f0b01b0;

    public static int search_tutorial_manual_locks = 0x7f0b01b1;

    public static int search_tutorial_resistance = 0x7f0b01b2;

    public static int search_tutorial_target_skills = 0x7f0b01b3;

    public static int search_tutorial_weapon_type = 0x7f0b01b4;

    public static int search_weapon_type = 0x7f0b01b5;

    public static int settings_check_for_updates = 0x7f0b01b7;

    public static int settings_current_version = 0x7f0b01b8;

    public static int settings_download_update = 0x7f0b01b9;

    public static int settings_latest_changes = 0x7f0b01ba;

    public static int settings_update_available_message = 0x7f0b01bb;

    public static int settings_update_available_title = 0x7f0b01bc;

    public static int settings_update_check_failed = 0x7f0b01bd;

    public static int settings_update_later = 0x7f0b01be;

    public static int settings_update_open_failed = 0x7f0b01bf;

    public static int settings_version = 0x7f0b01c0;

    public static int share_build_saved_message = 0x7f0b01c1;

    public static int share_build_saved_title = 0x7f0b01c2;

    public static int share_decorations_count = 0x7f0b01c3;

    public static int share_import = 0x7f0b01c4;

    public static int share_import_build = 0x7f0b01c5;

    public static int share_import_search = 0x7f0b01c6;

    public static int share_link_text = 0x7f0b01c7;

    public static int share_link_text_unnamed = 0x7f0b01c8;

    public static int share_missing_equipment = 0x7f0b01c9;

    public static int share_save_as = 0x7f0b01ca;

    public static int share_wrong_app = 0x7f0b01cb;

    public static int sharpness_handicraft = 0x7f0b01cc;

    public static int sharpness_tier_blue = 0x7f0b01cd;

    public static int sharpness_tier_green = 0x7f0b01ce;

    public static int sharpness_tier_orange = 0x7f0b01cf;

    public static int sharpness_tier_purple = 0x7f0b01d0;

    public static int sharpness_tier_red = 0x7f0b01d1;

    public static int sharpness_tier_white = 0x7f0b01d2;

    public static int sharpness_tier_yellow = 0x7f0b01d3;

    public static int skill_detail_armor_sets = 0x7f0b01d4;

    public static int skill_detail_levels = 0x7f0b01d5;

    public static int skill_detail_no_bonus = 0x7f0b01d6;

    public static int skill_detail_no_skill = 0x7f0b01d7;

    public static int skill_detail_pieces = 0x7f0b01d8;

    public static int skill_detail_set_bonuses = 0x7f0b01d9;

    public static int skill_detail_set_totals = 0x7f0b01da;

    public static int skill_filter_all = 0x7f0b01db;

    public static int skill_filter_armor = 0x7f0b01dc;

    public static int skill_filter_decoration_only = 0x7f0b01dd;

    public static int skill_filter_group = 0x7f0b01de;

    public static int skill_filter_level = 0x7f0b01df;

    public static int skill_filter_rampage = 0x7f0b01e0;

    public static int skill_filter_set = 0x7f0b01e1;

    public static int skill_filter_type = 0x7f0b01e2;

    public static int skill_filter_weapon = 0x7f0b01e3;

    public static int skills_display_levels = 0x7f0b01e4;

    public static int skills_empty = 0x7f0b01e5;

    public static int skills_favorites = 0x7f0b01e6;

    public static int skills_favorites_only = 0x7f0b01e7;

    public static int skills_recommended = 0x7f0b01e8;

    public static int skills_title = 0x7f0b01e9;

    public static int slot_level_short = 0x7f0b01ea;

    public static int sort_defense = 0x7f0b01ec;

    public static int sort_dragon_resistance = 0x7f0b01ed;

    public static int sort_extra_skill_levels = 0x7f0b01ee;

    public static int sort_fire_resistance = 0x7f0b01ef;

    public static int sort_ice_resistance = 0x7f0b01f0;

    public static int sort_lowest_resistance = 0x7f0b01f1;

    public static int sort_thunder_resistance = 0x7f0b01f2;

    public static int sort_water_resistance = 0x7f0b01f3;

    public static int tab_builds = 0x7f0b01fa;

    public static int tab_efa = 0x7f0b01fb;

    public static int tab_inventory = 0x7f0b01fc;

    public static int tab_search = 0x7f0b01fd;

    public static int tab_skills = 0x7f0b01fe;

    public static int times_count = 0x7f0b0200;

    public static int weapon_charge_level = 0x7f0b0203;

    public static int weapon_coatings = 0x7f0b0204;

    public static int weapon_kinsect = 0x7f0b0205;

    public static int weapon_not_found = 0x7f0b0206;

    public static int weapon_phial = 0x7f0b0207;

    public static int weapon_shelling = 0x7f0b0208;

    public static int weapon_special_ammo = 0x7f0b0209;

    public static int weapon_stats = 0x7f0b020a;

    // inventory lists and details
    public static int weapon_create_using_materials = 0x7f0b0300;
    // inventory editors
    public static int qurious_slot_number = 0x7f0b0320;
    // EFA configs, editor, pickers, glossary

    public static int efa_eu = 0x7f0b0380;

    public static int efa_final_attack_abbr = 0x7f0b0381;

    public static int efa_multiplier = 0x7f0b0382;

    public static int efa_breaks = 0x7f0b0383;

    public static int efa_rebuff = 0x7f0b0384;

    public static int key_tradeoff = 0x7f0b0385;

    public static int bonus_coefficient = 0x7f0b0386;

    public static int consistency = 0x7f0b0387;

    public static int efa_glossary_eu_definition = 0x7f0b0388;

    public static int efa_glossary_efa_definition = 0x7f0b0389;

    public static int efa_glossary_fa_definition = 0x7f0b038a;

    public static int efa_glossary_multiplier_definition = 0x7f0b038b;

    public static int efa_glossary_breaks_definition = 0x7f0b038c;

    public static int efa_glossary_rebuff_definition = 0x7f0b038d;

    public static int efa_glossary_tradeoff_definition = 0x7f0b038e;

    public static int efa_glossary_bonus_coefficient_definition = 0x7f0b038f;

    public static int efa_glossary_consistency_definition = 0x7f0b0390;

    private string() {
    }
  }
  public static final class style {
    public static int Theme_RedGaugeRise = 0x7f0c000a;

    private style() {
    }
  }
  public static final class xml {
    public static int backup_rules = 0x7f0e0000;

    public static int data_extraction_rules = 0x7f0e0001;

    private xml() {
    }
  }
}
