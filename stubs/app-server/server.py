#!/usr/bin/env python3
"""Stand-in for the app's server: the v3/... app API, the v1/lex/... chat bot, image upload and the images
the data names. Standard library only; state in memory. Wire format: /work/wt/PROTOCOL.md.
Start: python3 server.py --port 0   (prints "LISTENING <port>" first; binds 127.0.0.1)"""
import argparse, base64, email, email.policy, hashlib, json, os, re, struct, sys, threading, time, uuid, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, "data.json"), encoding="utf-8"))
SPECIES = DATA["species"]
BY_UID = {s["uid"]: s for s in SPECIES}
LOCK = threading.Lock()
S = {"users": {}, "tokens": {}, "items": {}, "next_id": 1000, "uploads": {}, "sessions": {}, "tickets": [], "purchases": {}}
ROUTES = {}
FORCE_UPDATE = False  # --force-update: get_config asks the app to update
NEAR_DEG = 8.0  # a sighting counts as near a place within this many degrees
PLAY_KEY = None  # --play-public-key: (n, e) of the app's Google Play licence key; without it no purchase verifies


class ApiError(Exception):
    def __init__(self, status, message, code=None):
        super().__init__(message)
        self.status, self.code, self.message = status, code or status, message


def api(path, auth=True):
    def reg(fn):
        ROUTES[path] = (fn, auth)
        return fn
    return reg


class Req:
    def __init__(self, params, files, user, base):
        self.params, self.files, self.user, self.base = params, files, user, base

    def get(self, key, conv=str, default=KeyError):
        v = self.params.get(key)
        if v is None or v == "":
            if default is KeyError:
                raise ApiError(400, key + " is missing")
            return default
        try:
            if conv is bool:
                return v if isinstance(v, bool) else str(v).lower() in ("1", "true")
            if conv in (dict, list):
                v = json.loads(v) if isinstance(v, str) else v
                if not isinstance(v, conv):
                    raise ValueError(key)
                return v
            return conv(v)
        except (ValueError, TypeError):
            raise ApiError(400, "bad value for " + key)


# ---- images: solid-colour PNGs made in code, and uploaded files ----
def png(rgb, size=64):
    raw = b"".join(b"\x00" + bytes(rgb) * size for _ in range(size))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def colour_of(name):
    m = re.match(r"(.*?)(?:-(\d))?$", name)
    s = BY_UID.get(m.group(1)) or BY_UID.get(name)
    if s is None:
        return tuple(hashlib.md5(name.encode()).digest()[:3])
    rgb = tuple(int(s["color"][i:i + 2], 16) for i in (1, 3, 5))
    shade = 1.0 if s["uid"] == name else 1 - 0.2 * int(m.group(2) or 0)
    return tuple(int(c * shade) for c in rgb)


def img(req, name):
    return "%s/static/%s.png" % (req.base, name)


def images_of(req, s):
    return [img(req, s["uid"])] + [img(req, "%s-%d" % (s["uid"], i)) for i in (1, 2)]


# ---- species helpers ----
LANGS = ["en", "zh", "zh", "ja", "ko", "de", "fr", "es", "pt", "it", "ru", "ar"]  # LanguageCode values
MONTHS = "Jan Feb Mar Apr May Jun Jul Aug Sep Oct Nov Dec".split()
TAXA = ["kingdom", "phylum", "class", "order", "family", "genus", "species"]  # TaxonomyType values
LABELS = {"lethal": ["Toxicity:Lethal", "Toxicity:Toxicupdate"], "toxic": ["Toxicity:Toxicupdate"],
          "suspicious": ["Toxicity:SuspiciousToxic"], "edible": ["Edibility:Edible"], "none": []}
TOX_TEXT = {"lethal": "Deadly poisonous", "toxic": "Poisonous", "suspicious": "Suspected poisonous"}


def lang_of(req):
    v = req.get("language_code", int, 0)
    return LANGS[v] if 0 <= v < len(LANGS) else "en"


def species(uid):
    if uid not in BY_UID:
        raise ApiError(404, "no such species: " + uid)
    return BY_UID[uid]


def cms_image(url):
    return {"image_url": url, "type": 1, "image_copyright": {"author": "app server stand-in", "license": "CC0"}}


def cms_name(req, s):
    imgs = images_of(req, s)
    tax = dict(s["taxonomy"], kingdom="Fungi", species=s["latin_name"])
    tags = [{"tag_name": "Description", "tag_values": [{"type": 0, "value": s["description"]}]},
            {"tag_name": "Season", "tag_values": [{"type": 0, "value": ", ".join(MONTHS[m - 1] for m in s["months"])}]},
            {"tag_name": "Tags", "tag_values": [{"tag_name": t} for t in LABELS[s["toxicity"]] + s["tags"]]},
            {"tag_name": "Images", "tag_values": [{"type": 1, "value": u} for u in imgs]}]
    if s["toxicity"] == "edible":
        tags.append({"tag_name": "Edibility", "tag_values": [{"type": 0, "value": "Edible"}]})
    elif s["toxicity"] in TOX_TEXT:
        tags.append({"tag_name": "Toxicity", "tag_values": [{"type": 0, "value": TOX_TEXT[s["toxicity"]]}]})
    return {"uid": s["uid"], "name": {"preferred_name": s["common_names"][0], "latin_name": s["latin_name"],
                                      "common_names": s["common_names"]},
            "main_image": cms_image(imgs[0]), "tags": tags,
            "taxonomies": [{"type": i, "latin_name": tax[t]} for i, t in enumerate(TAXA)],
            "cms_static_url": {"light_url": "%s/cms/%s.html" % (req.base, s["uid"])},
            "matched_similar_images": [cms_image(u) for u in imgs[1:]]}


def simple(req, s):
    return {"uid": s["uid"], "main_image_url": img(req, s["uid"]), "common_name": s["common_names"][0],
            "latin_name": s["latin_name"]}


def poisonous(s):
    return s["toxicity"] in ("toxic", "lethal")


def loc(d):
    return float(d["latitude"]), float(d["longitude"])


def near(a, b):
    return abs(a[0] - b[0]) <= NEAR_DEG and abs((a[1] - b[1] + 180) % 360 - 180) <= NEAR_DEG


def sightings(uid=None):
    """Data sightings plus users' located items: (lat, lng, country, month, uid)."""
    out = [(x[0], x[1], x[2], x[3], s["uid"]) for s in SPECIES for x in s["sightings"]]
    out += [(i["lat"], i["lng"], "", i["month"], i["uid"]) for i in S["items"].values() if i["lat"] is not None]
    return [o for o in out if uid is None or o[4] == uid]


def regional(req, rows):
    """Rows near the request's location, else in its country."""
    place = req.get("location", dict, None)
    if place:
        p = loc(place)
        return [r for r in rows if near(p, r[:2])]
    cc = req.get("country_code", str, "").upper()
    return [r for r in rows if r[2] == cc]


def matches(s, kw):
    kw = kw.lower()
    return any(kw in n.lower() for n in s["common_names"] + s["aliases"] + [s["latin_name"]])


# ---- articles and lists ----
def articles(req, arts):
    return {"article_list": [{"feeds_id": a["feeds_id"], "title": a["title"], "sub_title": a["sub_title"],
                              "main_image_url": img(req, "article-" + a["feeds_id"]),
                              "link_url": "%s/articles/%s.html" % (req.base, a["feeds_id"]), "order": a["order"]}
                             for a in sorted(arts, key=lambda a: a["order"])]}


def lang_articles(req):
    lang = lang_of(req)
    return [a for a in DATA["articles"] if a["lang"] == lang] or [a for a in DATA["articles"] if a["lang"] == "en"]


@api("v3/article/get_article_list")
def get_article_list(req):
    return articles(req, lang_articles(req))


@api("v3/cms/get_cms_articles")
def get_cms_articles(req):
    uid = req.get("cms_name_uid", str, None)
    names = [n.lower() for n in species(uid)["common_names"] + [species(uid)["latin_name"]]] if uid else []
    return articles(req, [a for a in lang_articles(req) if not names or any(n in a["body"].lower() for n in names)])


@api("v3/cms/get_cms_name")
def get_cms_name(req):
    return {"cms_name": cms_name(req, species(req.get("uid")))}


@api("v3/cmssearch/cms_search")
def cms_search(req):
    kw = req.get("keyword").strip()
    return {"index_models": [{"uid": s["uid"], "common_names": s["common_names"], "latin_name": s["latin_name"],
                              "synonyms": s["aliases"], "main_image_url": img(req, s["uid"])}
                             for s in SPECIES if kw and matches(s, kw)]}


@api("v3/cms/list_simple_items")
def list_simple_items(req):
    topic = req.get("content_type")
    return {"items": [simple(req, s) for s in SPECIES if topic in s["topics"]]}


CATEGORIES = {0: lambda s: s["toxicity"] == "edible", 1: poisonous,
              2: lambda s: time.localtime().tm_mon in s["months"], 3: lambda s: s["group"] == "gilled",
              4: lambda s: s["group"] == "bolete", 5: lambda s: s["group"] == "polypore"}


@api("v3/cms/cmscategory/get_name_list")
def get_name_list(req):
    test = CATEGORIES.get(req.get("category", int))
    if test is None:
        raise ApiError(400, "unknown category")
    return {"items": [simple(req, s) for s in SPECIES if test(s)]}


@api("v3/cms/cmscategory/get_name_list_by_uids")
def get_name_list_by_uids(req):
    return {"items": [simple(req, BY_UID[u]) for u in req.get("uids", list) if u in BY_UID]}


# ---- map ----
def in_box(p, tl, br):
    lat_ok = br[0] <= p[0] <= tl[0]
    lng_ok = tl[1] <= p[1] <= br[1] if tl[1] <= br[1] else (p[1] >= tl[1] or p[1] <= br[1])
    return lat_ok and lng_ok


def box_rows(req, rows):
    tl, br = loc(req.get("top_left_location", dict)), loc(req.get("bottom_right_location", dict))
    return [r for r in rows if in_box(r, tl, br)], tl, br


def grid(rows, tl, br, n=6):
    """Groups rows by cell of an n x n grid over the box."""
    h = max(tl[0] - br[0], 1e-9) / n
    w = max((br[1] - tl[1]) % 360 or 360, 1e-9) / n
    cells = {}
    for r in rows:
        key = (min(int((tl[0] - r[0]) / h), n - 1), min(int(((r[1] - tl[1]) % 360) / w), n - 1))
        cells.setdefault(key, []).append(r)
    return cells.values()


def mean_loc(rows):
    return {"latitude": sum(r[0] for r in rows) / len(rows), "longitude": sum(r[1] for r in rows) / len(rows)}


@api("v3/map/search_map_items")
def search_map_items(req):
    kind = req.get("search_type", int, 0)
    rows = [r for r in sightings(req.get("uid", str, None))
            if kind == 0 or (kind == 1 and BY_UID[r[4]]["toxicity"] == "edible") or (kind == 2 and poisonous(BY_UID[r[4]]))]
    rows, tl, br = box_rows(req, rows)
    items, clusters = [], []
    for cell in grid(rows, tl, br):
        if len(cell) >= 4:
            clusters.append({"location": mean_loc(cell), "count": len(cell)})
            continue
        for r in cell:
            s = BY_UID[r[4]]
            items.append({"location": {"latitude": r[0], "longitude": r[1]}, "uid": r[4], "appearing_time": r[3],
                          "toxic": int(poisonous(s)), "edible": int(s["toxicity"] == "edible")})
    return {"result": {"items": items, "clusters": clusters}}


@api("v3/map/get_heat_map_items")
def get_heat_map_items(req):
    month = req.get("month", int)
    rows, tl, br = box_rows(req, [r for r in sightings() if r[3] == month])
    return {"result": {"items": [{"location": mean_loc(c), "total": len(c)} for c in grid(rows, tl, br, 10)]}}


def monthly(rows):
    return [{"month": m, "total": sum(1 for r in rows if r[3] == m)} for m in range(1, 13)]


@api("v3/map/get_item_occurrence_by_month")
def get_item_occurrence_by_month(req):
    rows = sightings(req.get("uid"))
    return {"result": {"north_global_occurrences": monthly([r for r in rows if r[0] >= 0]),
                       "south_global_occurrences": monthly([r for r in rows if r[0] < 0]),
                       "local_occurrences": monthly(regional(req, rows))}}


@api("v3/map/get_item_recommend_list")
def get_item_recommend_list(req):
    month = req.get("month", int)
    found = {r[4] for r in regional(req, sightings())}
    season = [s for s in SPECIES if month in s["months"]]
    chosen = [s for s in season if s["uid"] in found] or season
    uids = lambda t: [s["uid"] for s in chosen if s["toxicity"] == t]
    return {"result": {"uids": [s["uid"] for s in chosen], "lethal_uids": uids("lethal"), "toxic_uids": uids("toxic"),
                       "suspicious_uids": uids("suspicious"), "edible_uids": uids("edible")}}


# ---- users ----
def new_id():
    S["next_id"] += 1
    return S["next_id"]


def store_upload(req, data):
    key = uuid.uuid4().hex
    S["uploads"][key] = data
    return "%s/uploads/%s" % (req.base, key)


@api("v3/user/login_or_create", auth=False)
def login_or_create(req):
    """Logs in by user_id + login_secret, else the device's guest user, else creates a guest user."""
    uid, secret, device = req.get("user_id", int, None), req.get("login_secret", str, None), req.get("device_id")
    user = S["users"].get(uid)
    if uid is not None and (user is None or user["secret"] != secret):
        raise ApiError(403, "wrong user or login secret")
    user = user or next((u for u in S["users"].values() if u["device"] == device), None)
    if user is None:
        n = new_id()
        user = S["users"][n] = {"user_id": n, "nickname": "Guest %d" % n, "avatar_url": None, "email": None,
                                "guest_user": True, "device": device, "secret": uuid.uuid4().hex,
                                "created": time.time(), "additional": {"grows_price_label": None}}
    token = uuid.uuid4().hex
    S["tokens"][token] = user["user_id"]
    return {"user": user_json(user), "access_token": token, "user_additional_data": additional(user)}


def user_json(u):
    return {k: u[k] for k in ("user_id", "nickname", "avatar_url", "email", "guest_user")}


def additional(u):
    today = time.localtime(u["created"])[:3] == time.localtime()[:3]
    return {"today_user": today, "grows_price_label": u["additional"]["grows_price_label"]}


@api("v3/user/get_user")
def get_user(req):
    return {"user": user_json(req.user)}


@api("v3/user/update")
def update_user(req):
    u = req.user
    u["nickname"] = req.get("nickname", str, u["nickname"])
    u["email"] = req.get("email", str, u["email"])
    if "avatar" in req.files:
        u["avatar_url"] = store_upload(req, req.files["avatar"])
    return {"user": user_json(u)}


@api("v3/user/update_user_additional_data")
def update_user_additional_data(req):
    req.user["additional"]["grows_price_label"] = req.get("grows_price_label", str, None)
    return {"user_additional_data": additional(req.user)}


@api("v3/user/get_config", auth=False)
def get_config(req):
    return {"client_config": {"auto_update": {"force_update": FORCE_UPDATE}}}


@api("v3/vip/get_vip_card")
def get_vip_card(req):
    return {"vip_info": vip_json(req.user)}


# ---- Google Play purchases: Play signs each purchase with the app's licence key (SHA1withRSA) ----
def der(data, i):
    """The DER element at i: (content start, content end)."""
    n, i = data[i + 1], i + 2
    if n & 0x80:
        k = n & 0x7F
        n, i = int.from_bytes(data[i:i + k], "big"), i + k
    return i, i + n


def rsa_key(b64):
    """(n, e) of an RSA key given as base64 X.509 SubjectPublicKeyInfo, the form of a Play licence key."""
    data = base64.b64decode(b64)
    start = der(data, 0)[0]
    bits = der(data, der(data, start)[1])[0]  # after the algorithm: the BIT STRING
    n0, n1 = der(data, der(data, bits + 1)[0])
    e0, e1 = der(data, n1)
    return int.from_bytes(data[n0:n1], "big"), int.from_bytes(data[e0:e1], "big")


def play_purchase(item):
    """The purchase JSON that Play signed; ApiError when it is not one or not completed."""
    data, sig = item.get("purchase_data"), item.get("signature")
    if not PLAY_KEY or not data or not sig:
        raise ApiError(403, "purchase not verified")
    n, e = PLAY_KEY
    k = (n.bit_length() + 7) // 8
    digest = bytes.fromhex("3021300906052b0e03021a05000414") + hashlib.sha1(data.encode()).digest()
    em = pow(int.from_bytes(base64.b64decode(sig), "big"), e, n).to_bytes(k, "big")
    if em != b"\x00\x01" + b"\xff" * (k - 3 - len(digest)) + b"\x00" + digest:
        raise ApiError(403, "purchase not verified")
    purchase = json.loads(data)
    if purchase.get("purchaseState", 0) != 0:
        raise ApiError(403, "purchase not completed")
    return purchase


def grant_vip(user, purchase):
    """The user is VIP for the product's period from the purchase (a trial product: its 7 days)."""
    sku = purchase.get("productId") or purchase["productIds"][0]
    start = purchase.get("purchaseTime", time.time() * 1000) // 1000
    trial = sku.endswith("_7dt")
    days = 7 if trial else 7 if "week" in sku else 365 if "year" in sku else 30
    user["vip"] = {"sku": sku, "is_vip": True, "is_free_trial": trial, "start_at": int(start),
                   "expire_at": int(start + days * 86400)}
    S["purchases"][purchase["purchaseToken"]] = user["user_id"]


def vip_json(u):
    vip = dict(u.get("vip") or {"is_vip": False, "is_free_trial": False}, user_id=u["user_id"])
    vip["is_vip"] = vip["is_vip"] and vip.get("expire_at", 0) > time.time()
    return vip


@api("v3/vip/verify_purchase")
def verify_purchase(req):
    purchase = play_purchase(req.params)
    if S["purchases"].get(purchase["purchaseToken"], req.user["user_id"]) != req.user["user_id"] or \
            purchase.get("obfuscatedAccountId", str(req.user["user_id"])) != str(req.user["user_id"]):
        raise ApiError(403, "purchase of another user", 1001)
    grant_vip(req.user, purchase)
    return {"result": 1, "response": {"vip_info": vip_json(req.user)}}


@api("v3/vip/restore_purchase")
def restore_purchase(req):
    """The latest purchase goes to the user who made it: the caller, or another user whose login secret
    the answer then carries (the app logs that user in)."""
    purchase = max((play_purchase(p) for p in req.get("purchases", list)), key=lambda p: p.get("purchaseTime", 0))
    owner = S["users"].get(S["purchases"].get(purchase["purchaseToken"])) or req.user
    grant_vip(owner, purchase)
    response = {"vip_info": vip_json(owner)}
    if owner is not req.user:
        response["login_secret"] = owner["secret"]
    return {"result": 1, "response": response}


@api("v3/support/send_support_ticket")
def send_support_ticket(req):
    S["tickets"].append({"user_id": req.user["user_id"], "email": req.get("email"), "content": req.get("content"),
                         "at": time.time()})
    return {}


# ---- items ----
def own_item(req):
    item = S["items"].get(req.get("item_id", int))
    if item is None or item["user"] != req.user["user_id"]:
        raise ApiError(404, "no such item")
    return item


def item_image(item):
    return {"signature_image_url": item["images"][0], "original_url": item["original"] or item["images"][0]}


def new_item(req, uid, images, place=None, shoot_at=None):
    n = new_id()
    at = int(shoot_at or time.time())
    S["items"][n] = {"item_id": n, "user": req.user["user_id"], "uid": uid, "name": BY_UID[uid]["common_names"][0],
                     "images": images, "original": None, "note": None, "shoot_at": at, "month": time.localtime(at).tm_mon,
                     "lat": place and float(place["latitude"]), "lng": place and float(place["longitude"])}
    return n


@api("v3/item/list_my_collections")
def list_my_collections(req):
    last = req.get("last_item_id", int, None)
    items = sorted((i for i in S["items"].values() if i["user"] == req.user["user_id"] and (last is None or i["item_id"] > last)),
                   key=lambda i: i["item_id"])
    return {"items": [{"item_id": i["item_id"], "name": i["name"], "cms_name_uid": i["uid"],
                       "latin_name": BY_UID[i["uid"]]["latin_name"], "custom_name": None,
                       "item_image": item_image(i), "shoot_at": i["shoot_at"], "lat": i["lat"], "lng": i["lng"]}
                      for i in items]}


@api("v3/item/get_item_detail")
def get_item_detail(req):
    i = own_item(req)
    props = {"original_image_urls": {str(i["item_id"]): i["original"]}} if i["original"] else None
    return {"item": {"item_id": i["item_id"], "name": i["name"], "custom_note": i["note"], "shoot_at": i["shoot_at"],
                     "lat": i["lat"], "lng": i["lng"], "properties": props and json.dumps(props),
                     "item_image": item_image(i), "cms_names": [cms_name(req, BY_UID[i["uid"]])]}}


@api("v3/item/delete_item")
def delete_item(req):
    del S["items"][own_item(req)["item_id"]]
    return {}


@api("v3/item/change_item_cms_name")
def change_item_cms_name(req):
    item = own_item(req)
    item["uid"] = species(req.get("cms_name_uid"))["uid"]
    item["name"] = req.get("cms_name_name")
    return {}


@api("v3/item/update_item_custom_note")
def update_item_custom_note(req):
    item = own_item(req)
    item["note"] = req.get("custom_note", str, "")
    return {"note": item["note"]}


@api("v3/item/update_item_original_image_url")
def update_item_original_image_url(req):
    own_item(req)["original"] = req.get("original_image_url")
    return {}


@api("s3/item", auth=False)
def s3_upload(req):
    """The S3 stand-in's storage (stubs/aws-s3): keeps the file and answers its URL."""
    return {"url": store_upload(req, req.files["file"])}


@api("v3/item/update_item_location")
def update_item_location(req):
    item = own_item(req)
    item["lat"], item["lng"] = req.get("lat", float), req.get("lng", float)
    return {}


# ---- recognition: a plain stand-in that picks species by a hash of the first image ----
@api("v3/recognize/recognize")
def recognize(req):
    if "image" not in req.files:
        raise ApiError(400, "image is missing")
    if not req.files["image"]:  # nothing to recognize: no match, and no item is saved
        return {"item_id": 0, "item_ids": [], "cms_names": [], "probabilities": [], "engine_versions": ["stand-in-1"]}
    h = hashlib.sha256(req.files["image"]).digest()
    picks = sorted(SPECIES, key=lambda s: hashlib.sha256(h + s["uid"].encode()).digest())[:3]
    top = 0.55 + h[0] / 255 * 0.4
    probs = [round(top, 3), round((1 - top) * 0.6, 3), round((1 - top) * 0.3, 3)]
    place = req.get("shoot_location", dict, None) or req.get("upload_location", dict, None)
    images = [store_upload(req, req.files[k]) for k in ("image", "image2", "image3") if k in req.files]
    n = new_item(req, picks[0]["uid"], images, place, req.get("shoot_at", int, None))
    return {"item_id": n, "item_ids": [n], "cms_names": [cms_name(req, s) for s in picks], "probabilities": probs,
            "engine_versions": ["stand-in-1"]}


@api("v3/recognize/recognize_sample")
def recognize_sample(req):
    s = species(req.get("sample_uid", str, SPECIES[0]["uid"]))
    n = new_item(req, s["uid"], [img(req, s["uid"])])
    return {"item_id": n, "cms_names": [cms_name(req, s)]}


# ---- chat bot ----
PLAIN, PAYLOAD = 2, 0
BOT = "consumer://chatbot/"  # the deep-link handler matches the path only


def text(t):
    return {"content_type": PLAIN, "content": t}


def payload(**kw):
    return {"content_type": PAYLOAD, "content": json.dumps(kw)}


MENU = payload(type="bottom_button", title="What can I help you with?", buttons=[
    {"text": "Subscription and billing", "value": "subscription"},
    {"text": "Wrong identification", "value": "identification"},
    {"text": "Delete my account", "value": "delete account"},
    {"text": "Talk to a person", "value": "contact"}])
END = [text("Is there anything else? If not, please rate this chat."),
       payload(type="rate", values=["rate 1", "rate 2", "rate 3", "rate 4", "rate 5"]),
       payload(type="close_chat", text="End chat")]


def bot_reply(sess, said, req):
    t = said.strip().lower()
    if t == "%#open_customer_service_bot":
        return [text("Hi, I am the customer service assistant. Ask me a question or pick a topic."), MENU]
    if t.startswith("rate "):
        return [text("Thank you for rating this chat %s of 5." % t[5:]), END[2]]
    if re.search(r"subscri|cancel|refund|billing|charge|premium|vip", t):
        return [text("You can manage or cancel your subscription in Google Play."),
                payload(type="article_card", title="Cancel a subscription", imageurl=img(req, "article-billing"),
                        description="Open Google Play subscriptions to cancel or change your plan.",
                        link=BOT + "cancelsubscription")] + END
    if re.search(r"identif|wrong|result|photo|recogn", t):
        cards = [{"title": a["title"], "description": a["sub_title"], "imageurl": img(req, "article-" + a["feeds_id"]),
                  "link": "%s/articles/%s.html" % (req.base, a["feeds_id"])} for a in DATA["articles"] if a["lang"] == "en"]
        return [text("These tips help the identification:"), payload(type="article_multi_card", multi_card=cards)] + END
    if re.search(r"delete|account", t):
        return [payload(type="article_card", title="Delete your account", link=BOT + "deleteaccount",
                        description="This removes your account and your saved mushrooms.")] + END
    if re.search(r"contact|person|human|agent|email", t):
        return [text("You can write to us, or leave a message here."),
                payload(type="suspend_button", link=BOT + "contactus"),
                payload(type="leave_messages", text="Type your message", value="message left", button_text="Send")]
    if t == "message left":
        return [text("Thank you, your message has been passed on. We will reply by e-mail.")] + END
    if re.search(r"thank|bye|that's all|no more", t):
        return END
    names = [s for s in SPECIES if any(n.lower() in t for n in s["common_names"] + s["aliases"] + [s["latin_name"]])]
    if names:
        s = names[0]
        return [text("%s (%s): %s" % (s["common_names"][0], s["latin_name"], s["description"])),
                payload(type="bottom_button", imageurl=img(req, s["uid"]))]
    sess["misses"] += 1
    if sess["misses"] >= 2:
        return [text("Sorry, I still could not follow \"%s\". You can leave us a message." % said.strip()),
                payload(type="suspend_button", link=BOT + "contactus"), MENU]
    return [text("Sorry, I did not understand \"%s\". Please choose a topic." % said.strip()), MENU]


def session(req, create=False):
    key = (req.get("user_id"), req.get("chat_bot_name", str, "customer_service"))
    if create:
        S["sessions"][key] = {"session_id": uuid.uuid4().hex, "misses": 0, "turns": 0,
                              "locale": req.get("locale_id")}
    if key not in S["sessions"]:
        raise ApiError(404, "no session")
    return key, S["sessions"][key]


@api("v1/lex/put_session")
def put_session(req):
    return {"session_id": session(req, True)[1]["session_id"]}


@api("v1/lex/delete_session")
def delete_session(req):
    key, sess = session(req)
    del S["sessions"][key]
    return {"session_id": sess["session_id"]}


@api("v1/lex/recognize_text")
def recognize_text(req):
    sess = session(req)[1]
    sess["turns"] += 1
    context = req.get("request_context", dict, {})
    context.update(session_id=sess["session_id"], turns=sess["turns"])
    return {"results": bot_reply(sess, req.get("recognize_text", str, ""), req), "response_context": json.dumps(context)}


# ---- HTTP ----
def page_of(kind, key, base):
    """Article page, or the species page that cms_static_url names."""
    if kind == "articles":
        a = next((a for a in DATA["articles"] if a["feeds_id"] == key), None)
        return a and "<html><body><h1>%s</h1><h3>%s</h3><p>%s</p></body></html>" % (a["title"], a["sub_title"], a["body"])
    s = BY_UID.get(key)
    return s and ("<html><body><h1>%s</h1><p><i>%s</i></p><img src='%s/static/%s.png'><p>%s</p><p>Season: %s</p>"
                  "<p>%s</p></body></html>") % (s["common_names"][0], s["latin_name"], base, key, s["description"],
                                                ", ".join(MONTHS[m - 1] for m in s["months"]),
                                                " &gt; ".join(s["taxonomy"].values()))


def parse_value(v):
    try:
        return json.loads(v) if v[:1] in ("{", "[") else v
    except ValueError:
        return v


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.command, fmt % args))

    def do_GET(self):
        self.serve()

    def do_POST(self):
        self.serve()

    def send(self, status, body, ctype="application/json"):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def read_params(self, query):
        params, files = {k: parse_value(v) for k, v in parse_qsl(query, keep_blank_values=True)}, {}
        size = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(size) if size else b""
        ctype = self.headers.get("Content-Type", "")
        if body and ctype.startswith("application/json"):
            params.update(json.loads(body))
        elif body and ctype.startswith("multipart/form-data"):
            msg = email.message_from_bytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body, policy=email.policy.HTTP)
            for part in msg.iter_parts():
                name, data = part.get_param("name", header="content-disposition"), part.get_payload(decode=True) or b""
                if part.get_filename() is not None:
                    files[name] = data
                else:
                    params[name] = parse_value(data.decode("utf-8"))
        elif body:
            params.update({k: parse_value(v) for k, v in parse_qsl(body.decode("utf-8"), keep_blank_values=True)})
        return params, files

    def serve(self):
        url = urlsplit(self.path)
        path = url.path.strip("/")
        base = "http://" + self.headers.get("Host", "127.0.0.1")
        try:
            params, files = self.read_params(url.query)
            m = re.fullmatch(r"static/([\w.-]+)\.png", path)
            if m:
                return self.send(200, png(colour_of(m.group(1))), "image/png")
            m = re.fullmatch(r"uploads/(\w+)", path)
            if m and m.group(1) in S["uploads"]:
                data = S["uploads"][m.group(1)]
                return self.send(200, data, "image/png" if data[:4] == b"\x89PNG" else "image/jpeg")
            m = re.fullmatch(r"(articles|cms)/([\w-]+)\.html", path)
            page = m and page_of(m.group(1), m.group(2), base)
            if page:
                return self.send(200, page.encode(), "text/html; charset=utf-8")
            if path not in ROUTES:
                raise ApiError(404, "no such api: " + path)
            fn, auth = ROUTES[path]
            with LOCK:
                user = S["users"].get(S["tokens"].get(self.headers.get("X-Access-Token", "")))
                if auth and user is None:
                    raise ApiError(401, "login required")
                out = fn(Req(params, files, user, base))
            self.send(200, json.dumps(out).encode())
        except ApiError as e:
            self.send(e.status, json.dumps({"code": e.code, "message": e.message}).encode())
        except (ValueError, KeyError, TypeError) as e:
            self.send(400, json.dumps({"code": 400, "message": "bad request: %r" % e}).encode())


def main():
    ap = argparse.ArgumentParser(description="Stand-in for the app's server")
    ap.add_argument("--port", type=int, default=8765)
    ap.add_argument("--force-update", action="store_true", help="get_config tells the app to force an update")
    ap.add_argument("--play-public-key", help="the app's Google Play licence key (base64); purchases it signs verify")
    args = ap.parse_args()
    global FORCE_UPDATE, PLAY_KEY
    FORCE_UPDATE = args.force_update
    PLAY_KEY = args.play_public_key and rsa_key(args.play_public_key)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("LISTENING %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
