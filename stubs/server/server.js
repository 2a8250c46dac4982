// Stand-in for the app's backend (app.base.ApiClient's signed form posts) and its Aliyun OSS object
// store, for running and testing the app on this machine. Node.js built-in modules only.
'use strict';
const http = require('http'), crypto = require('crypto'), fs = require('fs'), os = require('os');
const path = require('path'), qs = require('querystring'), { URL } = require('url');

// ---------------------------------------------------------------- settings, data, helpers
const settingsXml = fs.readFileSync(path.join(__dirname, '../../src/main/res/values/settings.xml'), 'utf8');
const setting = n => (new RegExp(`name="${n}"[^>]*>([^<]*)<`).exec(settingsXml) || [])[1] || '';
const APP_KEY = setting('app_key'), SECRET = setting('app_secret');
const DATA = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const BUCKET = DATA.bucket;
const TMP = fs.mkdtempSync(path.join(os.tmpdir(), 'brivaria-stub-'));
const md5 = s => crypto.createHash('md5').update(s, 'utf8').digest('hex');
const rnd = n => crypto.randomBytes(n).toString('hex');
const digits = n => Array.from({ length: n }, () => crypto.randomInt(10)).join('');
const now = () => Date.now();
const sec = () => Math.floor(Date.now() / 1000);
const pad = n => String(n).padStart(2, '0');
const fmtTime = d => `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())} ${pad(d.getHours())}:${pad(d.getMinutes())}:${pad(d.getSeconds())}`;
const E = (code, msg) => Object.assign(new Error(msg), { code });
const num = (v, d = 0) => (v === undefined || v === null || v === '' || isNaN(+v)) ? d : +v;
const byTime = (a, b) => b.time - a.time;
const page = (list, p, def = 20) => list.slice(num(p.start), num(p.start) + num(p.limit, def));
// Items newer than refreshTime, or older than lastTime, newest first.
const timeWindow = (list, p, def = 20) => list.filter(x => (num(p.refreshTime) > 0 ? x.time > num(p.refreshTime) : true)
  && (num(p.lastTime) > 0 ? x.time < num(p.lastTime) : true)).sort(byTime).slice(0, num(p.limit, def));
let seq = 1000;
const nid = () => ++seq;

// ---------------------------------------------------------------- in-memory state
const S = {
  users: new Map(), tokens: new Map(), kicked: new Set(), sms: new Map(), captcha: new Map(), cancelTokens: new Map(),
  dailies: new Map(), lives: new Map(), comments: new Map(), goods: new Set(), colls: [], orders: [],
  clockIns: [], chats: [], chatLists: [], msgs: [], cNotes: [], gNotes: [], feedbacks: [], reports: [],
  faqGood: new Set(), faqRead: new Map(), flowers: new Map(), online: new Map(), crashes: [], auths: [],
  objects: new Map(),
};

// ---------------------------------------------------------------- OSS object store (files in TMP)
function putObject(bucket, key, data, type) {
  const file = path.join(TMP, 'oss', md5(bucket + '/' + key));
  fs.mkdirSync(path.dirname(file), { recursive: true });
  fs.writeFileSync(file, data);
  const etag = crypto.createHash('md5').update(data).digest('hex').toUpperCase();
  S.objects.set(bucket + '/' + key, { file, type: type || mimeOf(key), etag, size: data.length, mtime: new Date() });
  return etag;
}
function mimeOf(key) {
  const ext = path.extname(key).toLowerCase();
  return { '.jpg': 'image/jpeg', '.jpeg': 'image/jpeg', '.png': 'image/png', '.html': 'text/html; charset=utf-8',
    '.txt': 'text/plain; charset=utf-8', '.json': 'application/json', '.mp4': 'video/mp4' }[ext] || 'application/octet-stream';
}

// A small baseline grayscale JPEG made of flat 8x8 blocks (DC only), drawing digits in a 3x5 font.
const FONT = ['111101101101111', '010110010010111', '111001111100111', '111001111001111', '101101111001001',
  '111100111001111', '111100111101111', '111001001001001', '111101111101111', '111101111001111'];
function jpeg(text, bg = 230) {
  const ds = String(text).replace(/\D/g, '').slice(0, 8), bw = 1 + Math.max(ds.length, 1) * 4, bh = 7;
  const block = (x, y) => { const i = Math.floor((x - 1) / 4), cx = (x - 1) % 4, cy = y - 1;
    if (i < 0 || i >= ds.length || cx > 2 || cy < 0 || cy > 4) return bg;
    return FONT[+ds[i]][cy * 3 + cx] === '1' ? 30 : bg; };
  const out = [], seg = (m, b) => { out.push(0xFF, m, (b.length + 2) >> 8, (b.length + 2) & 255, ...b); };
  const dcBits = [0, 1, 5, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0], dcVals = [0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11];
  const codes = {}; let code = 0, k = 0;
  dcBits.forEach((n, len) => { for (let j = 0; j < n; j++) codes[dcVals[k++]] = [code++, len + 1]; code <<= 1; });
  out.push(0xFF, 0xD8);
  seg(0xDB, [0, ...new Array(64).fill(1)]);
  seg(0xC0, [8, 0, bh * 8, (bw * 8) >> 8, (bw * 8) & 255, 1, 1, 0x11, 0]);
  seg(0xC4, [0x00, ...dcBits, ...dcVals]);
  seg(0xC4, [0x10, 1, ...new Array(15).fill(0), 0]);
  seg(0xDA, [1, 1, 0x00, 0, 63, 0]);
  let acc = 0, nbits = 0, prev = 0;
  const put = (v, n) => { for (let i = n - 1; i >= 0; i--) { acc = (acc << 1) | ((v >> i) & 1); nbits++;
    if (nbits === 8) { out.push(acc); if (acc === 0xFF) out.push(0); acc = 0; nbits = 0; } } };
  for (let y = 0; y < bh; y++) for (let x = 0; x < bw; x++) {
    const dc = 8 * (block(x, y) - 128), diff = dc - prev; prev = dc;
    const cat = diff === 0 ? 0 : Math.abs(diff).toString(2).length;
    put(codes[cat][0], codes[cat][1]);
    if (cat) put(diff > 0 ? diff : diff + (1 << cat) - 1, cat);
    put(0, 1); // AC: end of block
  }
  if (nbits) put(0x7F, 8 - nbits);
  out.push(0xFF, 0xD9);
  return Buffer.from(out);
}

// ---------------------------------------------------------------- users and sessions
const USER_DEFAULTS = { userSex: 1, height: 0, userType: 1, firstLogin: 1, registerSource: 0, loginSource: 0,
  userIdentity: -1, school: 0, grade: 0, class: 0, qualification: 0, invitationTimes: 0, invitationDuration: 0,
  birthday: 0, status: 1, userName: '', userImg: '', qrCode: '', note: '', userBg: '', identifier: '', areaCode: '',
  wxId: '', wxName: '', qqId: '', sinaId: '', deviceToken: '', deviceModel: '', deviceOs: '', country: '',
  province: '', city: '', district: '', address: '', fullName: '', jobTitle: '', duty: '', workUnit: '', workImg: '',
  researchDirection: '', theme: '', prize: '', statusDesc: '', phoneNum: '', license: '', devID: '', unionId: '',
  researchField: '[]', subject: '[]' };
const LOCKED = ['userId', 'identifier', 'phoneNum', 'areaCode', 'wxId', 'unionId', 'status', 'userType', 'time'];
function addUser(o) {
  const u = Object.assign({}, USER_DEFAULTS, { userId: nid(), time: now(), pwd: '', certification: 0, certReason: '' }, o);
  S.users.set(u.userId, u);
  const w = DATA.welcome;
  S.msgs.push({ id: nid(), userId: u.userId, broadcastId: -1, time: now(), read: 0, type: w.type, source: w.source,
    title: w.title, desc: w.desc, key: '', note: w.desc, img: '' });
  chatList(u.userId, 1, w.source);
  return u;
}
const findByPhone = ph => [...S.users.values()].find(u => u.status !== 3 && ph && (u.identifier === ph || u.phoneNum === ph));
const phoneOf = p => String(p.phone ?? p.account ?? p.phoneNum ?? p.tel ?? p.identifier ?? '');
function checkSms(phone, code) {
  if (!code || S.sms.get(String(phone)) !== String(code)) throw E(11007, '短信验证码错误');
}
function brief(u) {
  return u ? { userId: u.userId, userName: u.userName, userImg: u.userImg, userIdentity: u.userIdentity,
    fullName: u.fullName, workUnit: u.workUnit, workImg: u.workImg } : {};
}
function pubUser(u, me) {
  const o = {};
  for (const k of Object.keys(u)) if (!['pwd', 'certification', 'certReason'].includes(k)) o[k] = u[k];
  const mine = [...S.dailies.values()].filter(d => d.userId === u.userId);
  Object.assign(o, { articleNum: mine.filter(d => d.type === 0).length, videoNum: mine.filter(d => d.type === 1).length,
    goodNum: mine.reduce((s, d) => s + goodCount('d', d.id), 0), commentNum: mine.reduce((s, d) => s + commentsOf(d.type, d.id).length, 0),
    collectionNum: S.colls.filter(c => c.userId === u.userId).length, fanNum: 0, followNum: 0 });
  if (me && me !== u) Object.assign(o, { isBlock: 0, isConcern: 0, isMutualConcern: 0 });
  return o;
}
// A submitted expert profile waits for review in u.certification (certification 0 pending, 1 refused with reason).
const cert = u => u.certification || null;
function session(c, u) {
  // A new log-in ends the account's log-ins on other devices.
  for (const [t, id] of S.tokens) if (id === u.userId) { S.tokens.delete(t); S.kicked.add(t); }
  const token = rnd(16);
  S.tokens.set(token, u.userId);
  c.outToken = token;
  return { token, userInfo: pubUser(u, u), certification: cert(u), userMain: userMain(u) };
}
function need(c) { if (!c.me) throw S.kicked.has(c.token) ? E(10002, '账号在其他设备登录') : E(10001, '请先登录'); return c.me; }

// ---------------------------------------------------------------- dailies, comments, likes
const goodCount = (kind, id) => { let n = 0; for (const g of S.goods) if (g.startsWith(`${kind}:${id}:`)) n++; return n; };
const isGood = (kind, id, me) => me && S.goods.has(`${kind}:${id}:${me.userId}`) ? 1 : 0;
const isColl = (type, id, me) => me && S.colls.some(c => c.userId === me.userId && c.type === type && c.id === id) ? 1 : 0;
const commentsOf = (type, id) => [...S.comments.values()].filter(c => c.type === type && c.contentId === id);
const repliesOf = c => [...S.comments.values()].filter(x => x.ownerId === c.id).sort((a, b) => a.time - b.time);
function dailyMap(d) {
  const a = S.users.get(d.userId) || {};
  return { id: d.id, userId: d.userId, userName: a.userName || '', userImg: a.userImg || '', userIdentity: a.userIdentity,
    time: d.time, type: d.type, classify: d.classify, readNum: d.readNum, commentNum: commentsOf(d.type, d.id).length,
    goodNum: d.goodNum + goodCount('d', d.id), collectionNum: S.colls.filter(c => c.type === d.type && c.id === d.id).length,
    imageCount: d.images.length, contentH: d.contentH || 0, contentW: d.contentW || 0, contentVideoLen: d.contentVideoLen || 0,
    contentVideoSize: 0, isOpen: 1, isUserTop: 0, isOriginal: 1, isRecommend: d.isRecommend || 0, isShowLocation: 0,
    verify: 1, location: '', title: d.title, original: '', author: d.author || '', city: '', latitude: 0, longitude: 0,
    contentText: d.type === 0 ? JSON.stringify({ content: d.summary, url: `oss://html/daily${d.id}.html` }) : d.summary,
    contentVideo: d.video ? 'oss://' + d.video : '', contentImage: JSON.stringify(d.images.map(k => 'oss://' + k)) };
}
const feed = (d, me) => ({ daily: dailyMap(d), isGood: isGood('d', d.id, me), isCollection: isColl(d.type, d.id, me) });
function commentMap(c, me, kids) {
  const u = S.users.get(c.userId) || {}, r = S.users.get(c.replyId);
  const o = { id: c.id, contentId: c.contentId, type: c.type, userId: c.userId, userName: u.userName || '',
    userImg: u.userImg || '', userIdentity: u.userIdentity, fullName: u.fullName, workUnit: u.workUnit,
    ownerId: c.ownerId || -1, commentId: c.commentId, replyId: c.replyId, content: c.content, goodNum: goodCount('c', c.id),
    commentNum: repliesOf(c).length, isGood: isGood('c', c.id, me), time: c.time, createdTime: c.time, commentType: c.commentType || 0 };
  if (r) Object.assign(o, { replyUserName: r.userName, replyUserImg: r.userImg, replyUserIdentity: r.userIdentity,
    replyFullName: r.fullName, replyWorkUnit: r.workUnit });
  if (kids) o.comments = repliesOf(c).slice(0, 2).map(x => commentMap(x, me));
  return o;
}
function getDaily(id) { const d = S.dailies.get(num(id)); if (!d) throw E(21018, '内容不存在或已删除'); return d; }
function target(type, id) { return num(type) === 2 ? getLive(id) : getDaily(id); }
function addComment(me, type, contentId, ownerId, replyTo, content) {
  const parent = S.comments.get(num(replyTo)) || S.comments.get(num(ownerId));
  const c = { id: nid(), type, contentId, userId: me.userId, ownerId: num(ownerId) > 0 ? num(ownerId) : 0,
    commentId: parent ? parent.id : 0, replyId: parent ? parent.userId : (S.users.has(num(replyTo)) ? num(replyTo) : 0),
    content: String(content ?? ''), time: now() };
  S.comments.set(c.id, c);
  return c;
}
function notifyComment(me, c, d) {
  const to = c.replyId || d.userId;
  if (to && to !== me.userId) S.cNotes.push({ id: nid(), userId: to, operationId: me.userId, contentId: d.id,
    commentId: c.id, replyCommentId: c.commentId, ownerId: c.ownerId, type: d.type, time: now(), read: 0 });
}

// ---------------------------------------------------------------- platform lives
function getLive(id) { const l = S.lives.get(num(id)); if (!l) throw E(21018, '直播不存在或已删除'); return l; }
const myOrder = (l, me) => me && S.orders.find(o => o.liveId === l.id && o.userId === me.userId);
function orderTimes(l) {
  return l.orderTimes.map(t => Object.assign({}, t, { orderNum: S.orders.filter(o => o.orderTimeId === t.id).reduce((s, o) => s + o.orderNum, 0) }));
}
function liveMap(l) {
  const n = sec(), J = a => JSON.stringify(a || []);
  return { id: l.id, userId: 1, type: 2, title: l.title, image: 'oss://' + l.image, startTime: l.startTime, endTime: l.endTime,
    date: l.startTime, note: l.note || '', desc: l.desc || '', plan: '', address: l.address || '', latitude: l.latitude || '', longitude: l.longitude || '',
    rtmp: l.rtmp || '', http: l.http || '', record: l.record || '', record1: '', recordImage: l.record ? 'oss://' + l.image : '',
    shareTitle: l.title, shareNote: l.note || '', shareLogo: 'oss://' + l.image, isTop: l.isTop || 0,
    isLive: n >= l.startTime && n < l.endTime ? 1 : 0, isTest: 0, isAddPullStream: 0, isShowReadNum: 1,
    isClockIn: l.isClockIn || 0, isOrderTime: l.orderTimes.length ? 1 : 0, needOrder: 1, needLocal: l.needLocal || 0, canComment: 1,
    canComment1: 1, maxOrder: l.maxOrder || 3, boothCount: l.booths.length, signInPrizeCount: l.booths.filter(b => b.hasPrize).length,
    orderNum: S.orders.filter(o => o.liveId === l.id).length, onlineNum: (S.online.get(l.id) || new Set()).size,
    flowerNum: 0, readNum: l.readNum || 0, readNum1: l.readNum || 0, readNumTimes: 1, onlineTimeLen: 0, advance: 0, postpone: 0,
    goodNum: goodCount('l', l.id), collectionNum: S.colls.filter(c => c.type === 2 && c.id === l.id).length,
    commentNum: commentsOf(2, l.id).length, organizers: J(l.organizers), guidancers: '[]', undertakers: '[]',
    coOrganizers: '[]', supporters: '[]', supportMedias: '[]', technicians: '[]', articles: J(l.articles.map(String)),
    comments: J(l.comments), admins: J((l.admins || []).map(id => brief(S.users.get(id)))) };
}
const liveItem = (l, me) => ({ live: liveMap(l), isGood: isGood('l', l.id, me), isCollection: isColl(2, l.id, me), isOrder: myOrder(l, me) ? 1 : 0 });
function liveDetail(l, me) {
  const o = Object.assign(liveItem(l, me), { liveTime: l.times, liveLecturer: l.lecturers, liveOrderTime: orderTimes(l),
    liveBooth: l.booths.map((b, i) => Object.assign({ id: l.id * 100 + i + 1 }, b, { clockInCount: S.clockIns.filter(x => x.liveId === l.id && x.number === b.number).length })),
    liveClockIn: me ? S.clockIns.filter(x => x.liveId === l.id && x.userId === me.userId) : [],
    articles: l.articles.map(id => S.dailies.get(id)).filter(Boolean).map(d => feed(d, me)) });
  const ord = myOrder(l, me);
  if (ord) o.liveOrder = ord;
  return o;
}
// Who watches a live: the signed-in user, else the device.
function viewer(c, p) {
  return c.me ? 'u' + c.me.userId : 'd' + (p.deviceId || '');
}
function flower(c, p) {
  return S.flowers.get(viewer(c, p)) || { userId: c.me ? c.me.userId : -1, lastUpdateTime: 0, count: 0 };
}
function liveComments(c, p) {
  const l = getLive(p.id);
  return { comments: timeWindow(commentsOf(2, l.id), p).map(x => commentMap(x, c.me)), flower: flower(c, p) };
}

// ---------------------------------------------------------------- chats, messages, notifications
function chatList(userId, sessionType, peer) {
  let cl = S.chatLists.find(x => x.userId === userId && x.sessionType === sessionType && x.fromUserId === peer);
  if (!cl) S.chatLists.push(cl = { id: nid(), userId, sessionType, fromUserId: peer, top: 0, delAt: 0 });
  return cl;
}
function sessionItems(cl) {
  const me = cl.userId, peer = cl.fromUserId;
  if (cl.sessionType === 0) return S.chats.filter(c => ((c.fromUserId === me && c.toUserId === peer) || (c.fromUserId === peer && c.toUserId === me))
    && !c.delBy.includes(me) && c.time > cl.delAt);
  return S.msgs.filter(m => m.userId === me && m.source === peer && !m.del && m.time > cl.delAt);
}
function chatInfo(cl) {
  const items = sessionItems(cl), times = items.map(x => x.time);
  const unread = cl.sessionType === 0 ? items.filter(c => c.toUserId === cl.userId && !c.read).length : items.filter(m => !m.read).length;
  const last = items.slice().sort(byTime)[0];
  const peer = cl.fromUserId > 0 ? brief(S.users.get(cl.fromUserId)) : {};
  delete peer.userId;
  return Object.assign(peer, { id: cl.id, sessionType: cl.sessionType,
    fromUserId: cl.fromUserId, top: cl.top, startTime: times.length ? Math.min(...times) : 0,
    lastTime: times.length ? Math.max(...times) : 0, unReadNum: unread, content: last ? (last.content ?? last.title) : '' });
}
function userMain(me) {
  const lists = S.chatLists.filter(cl => cl.userId === me.userId);
  return { messageNum: lists.reduce((s, cl) => s + chatInfo(cl).unReadNum, 0), fanNotifyNum: 0,
    goodNotifyNum: S.gNotes.filter(n => n.userId === me.userId && !n.read).length,
    commentNotifyNum: S.cNotes.filter(n => n.userId === me.userId && !n.read).length };
}
const chatMap = c => ({ id: c.id, sessionType: c.sessionType, fromUserId: c.fromUserId, toUserId: c.toUserId, type: c.type,
  content: c.content, time: c.time, localId: c.localId || 0 });
const msgMap = m => { const o = Object.assign({}, m); delete o.del; return o; };
function noteDaily(n) { const d = n.type === 2 ? null : S.dailies.get(n.contentId); return d ? dailyMap(d) : undefined; }
function gNoteMap(n, me) {
  const c = S.comments.get(n.commentId);
  return { id: n.id, operationId: n.operationId, contentId: n.contentId, commentId: n.commentId, ownerId: n.ownerId,
    time: n.time, read: n.read, type: n.type, daily: noteDaily(n), operationUser: brief(S.users.get(n.operationId)),
    comment: c ? commentMap(c, me) : undefined };
}
function cNoteMap(n, me) {
  const c = S.comments.get(n.commentId), r = S.comments.get(n.replyCommentId);
  return { id: n.id, userId: n.operationId, operationId: n.operationId, contentId: n.contentId, commentId: n.commentId,
    ownerId: n.ownerId, time: n.time, read: n.read, type: n.type, daily: noteDaily(n),
    comment: c ? commentMap(c, me) : undefined, replyContent: r ? commentMap(r, me) : undefined };
}
function markRead(list, me, id) {
  list.filter(n => n.userId === me.userId && (num(id) <= 0 || n.id === num(id))).forEach(n => { n.read = 1; });
  return { id: num(id, -1), userMain: userMain(me) };
}
function delNote(list, me, id) {
  const i = list.findIndex(n => n.userId === me.userId && n.id === num(id));
  if (i < 0) throw E(40004, '通知不存在');
  list.splice(i, 1);
  return { id: num(id), userMain: userMain(me) };
}

// ---------------------------------------------------------------- API handlers: H['<service>/<method>'] = (ctx, params) => bizContent
const H = {};
// --- UA /api/ixtetec
H['UA/userLogin'] = (c, p) => {
  const type = num(p.type, 1);
  let u;
  if (type === 3) {
    const openId = String(p.openId ?? p.account ?? ''), unionId = String(p.unionId ?? '');
    if (!openId && !unionId) throw E(11001, '微信登录失败');
    u = [...S.users.values()].find(x => x.status !== 3 && ((unionId && x.unionId === unionId) || (openId && x.wxId === openId)))
      || addUser({ userType: 3, wxId: openId, unionId, userName: '微信用户' + digits(4), loginSource: 3 });
  } else {
    u = findByPhone(phoneOf(p));
    if (!u) throw E(11003, '手机号未注册');
    if (type === 2) checkSms(phoneOf(p), p.code ?? p.pwd);
    else if (u.pwd !== String(p.pwd ?? p.password ?? '')) throw E(11004, '账号或密码错误');
  }
  return session(c, u);
};
H['UA/userReg'] = (c, p) => {
  const ph = phoneOf(p);
  if (!ph) throw E(11008, '请输入手机号');
  if (findByPhone(ph)) throw E(11006, '手机号已注册');
  checkSms(ph, p.code);
  const u = addUser({ identifier: ph, phoneNum: ph, areaCode: String(p.areaCode ?? ''), pwd: String(p.pwd ?? p.password ?? ''),
    userName: '用户' + ph.slice(-4), userType: 1 });
  return session(c, u);
};
H['UA/updateUserPwd'] = (c, p) => {
  const u = findByPhone(phoneOf(p));
  if (!u) throw E(11003, '手机号未注册');
  checkSms(phoneOf(p), p.code);
  u.pwd = String(p.pwd ?? p.password ?? p.newPwd ?? '');
  return {};
};
H['UA/checkUserTel'] = (c, p) => ({ flag: findByPhone(phoneOf(p)) ? 0 : 1, phoneNum: phoneOf(p) });
H['UA/getVerifyPhoneCode'] = (c, p) => {
  const ph = phoneOf(p), code = digits(4);
  S.captcha.set(ph, code);
  console.log(`captcha ${ph} ${code}`);
  return { verifyCode: 'data:image/jpeg;base64,' + jpeg(code).toString('base64'), phoneNum: ph };
};
H['UA/verifyPhone'] = (c, p) => {
  const ph = phoneOf(p), code = String(p.code ?? p.captcha ?? p.verifyCode ?? '');
  if (!code || S.captcha.get(ph) !== code) throw E(11005, '图形验证码错误');
  S.captcha.delete(ph);
  return { verify: { id: nid(), phoneNum: ph, refreshTime: now(), verifyTime: now() } };
};
H['UA/sendSmsBiz'] = (c, p) => {
  const ph = phoneOf(p);
  if (!ph) throw E(11008, '请输入手机号');
  const code = digits(4);
  S.sms.set(ph, code);
  console.log(`sms ${ph} ${code}`);
  return { phoneNum: ph };
};
H['UA/getToken'] = (c, p) => {
  const uid = S.tokens.get(String(p.token ?? '')) ?? S.tokens.get(c.token);
  const u = S.users.get(uid);
  if (!u || u.status === 3) throw E(10001, '登录已失效，请重新登录');
  S.tokens.delete(c.token);
  return session(c, u);
};
H['UA/userAuth'] = (c, p) => { const me = need(c); S.auths.push({ userId: me.userId, qrId: p.qrId, refreshTime: p.refreshTime, time: now() }); return {}; };
// --- ACC /api/ixtetec/tdk/account
H['ACC/accountLogout'] = c => { need(c); S.tokens.delete(c.token); return {}; };
H['ACC/bindAccount'] = (c, p) => {
  const me = need(c), ph = phoneOf(p), other = findByPhone(ph);
  if (other && other !== me) throw E(11006, '手机号已绑定其他账号');
  checkSms(ph, p.code);
  Object.assign(me, { identifier: ph, phoneNum: ph, areaCode: String(p.areaCode ?? me.areaCode) });
  if (p.pwd) me.pwd = String(p.pwd);
  return { userInfo: pubUser(me, me) };
};
H['ACC/bindAccountWX'] = (c, p) => {
  const me = need(c), unionId = String(p.unionId ?? ''), openId = String(p.openId ?? '');
  if ([...S.users.values()].some(u => u !== me && u.status !== 3 && unionId && u.unionId === unionId)) throw E(11009, '微信已绑定其他账号');
  Object.assign(me, { wxId: openId, unionId });
  return { userInfo: pubUser(me, me) };
};
H['ACC/updateAccountPwd'] = (c, p) => {
  const me = need(c), pwd = p.pwd ?? p.newPwd ?? p.new;
  if (p.code) checkSms(me.identifier, p.code);
  else if (me.pwd && me.pwd !== String(p.oldPwd ?? p.old ?? '')) throw E(11004, '原密码错误');
  if (!pwd) throw E(11010, '请输入新密码');
  me.pwd = String(pwd);
  return { userInfo: pubUser(me, me) };
};
H['ACC/checkAccount'] = (c, p) => {
  const me = need(c);
  if (phoneOf(p) !== me.identifier || me.pwd !== String(p.pwd ?? p.password ?? '')) throw E(11004, '密码错误');
  me.telChecked = true;
  return { flag: 1 };
};
H['ACC/checkAccountTel'] = (c, p) => { const me = need(c); checkSms(p.phone ?? me.identifier, p.code); me.telChecked = true; return { flag: 1 }; };
H['ACC/updateAccountTel'] = (c, p) => {
  const me = need(c), ph = phoneOf(p), other = findByPhone(ph);
  if (!me.telChecked) throw E(11013, '请先验证原手机号');
  if (other && other !== me) throw E(11006, '手机号已注册');
  checkSms(ph, p.code);
  me.telChecked = false;
  Object.assign(me, { identifier: ph, phoneNum: ph, areaCode: String(p.areaCode ?? me.areaCode) });
  return { userInfo: pubUser(me, me) };
};
H['ACC/getCancelAccountToken'] = (c, p) => {
  const me = need(c);
  if (p.code) checkSms(me.identifier, p.code);
  else if (!me.unionId || String(p.unionId ?? '') !== me.unionId) throw E(11011, '微信验证失败');
  const token = rnd(12);
  S.cancelTokens.set(token, me.userId);
  return { token };
};
H['ACC/cancelAccount'] = (c, p) => {
  const me = need(c);
  if (S.cancelTokens.get(String(p.token ?? '')) !== me.userId) throw E(11012, '注销校验失败');
  me.status = 3;
  for (const [t, id] of S.tokens) if (id === me.userId) S.tokens.delete(t);
  return {};
};
// --- SYS /api/ixtetec/tdk/sys
H['SYS/getAppVersion'] = () => ({ version: DATA.version });
H['SYS/getAliyunSts'] = () => ({ token: { StatusCode: 200, AccessKeyId: 'STS.' + rnd(8), AccessKeySecret: rnd(16),
  SecurityToken: rnd(24), Expiration: new Date(now() + 3600e3).toISOString().replace(/\.\d+Z$/, 'Z') } });
H['SYS/uploadCrash'] = (c, p) => {
  const f = c.files.crash;
  S.crashes.push({ model: p.model, manufacturer: p.manufacturer, file: f && f.path, time: now() });
  console.log(`crash ${String(p.model).replace(/\s/g, '_')} ${f ? f.size : 0}`);
  return {};
};
const faqMap = (f, me) => ({ id: f.id, classify: f.classify, sort: f.sort, readNum: f.readNum + (S.faqRead.get(f.id) || 0),
  goodNum: f.goodNum + [...S.faqGood].filter(k => k.startsWith(f.id + ':')).length,
  isGood: me && S.faqGood.has(`${f.id}:${me.userId}`) ? 1 : 0, title: f.title, content: JSON.stringify(f.content) });
const getFaq = id => { const f = DATA.faqs.find(x => x.id === num(id)); if (!f) throw E(41004, '问题不存在'); return f; };
H['SYS/getFAQClassifies'] = () => ({ faqClassifies: DATA.faqClassifies });
H['SYS/getFAQInfo'] = (c, p) => {
  const cls = (Array.isArray(p.classifies) ? p.classifies : []).map(Number);
  return { faqs: page(DATA.faqs.filter(f => !cls.length || cls.includes(f.classify)), p).map(f => faqMap(f, c.me)) };
};
H['SYS/readFAQInfo'] = (c, p) => { const f = getFaq(p.id); S.faqRead.set(f.id, (S.faqRead.get(f.id) || 0) + 1); return { faq: faqMap(f, c.me) }; };
H['SYS/goodFAQInfo'] = (c, p) => {
  const me = need(c), f = getFaq(p.id), k = `${f.id}:${me.userId}`;
  if (num(p.isGood) === 1) S.faqGood.add(k); else S.faqGood.delete(k);
  return { faq: faqMap(f, me) };
};
// --- USER /api/ixtetec/tdk/user
H['USER/getUserInfo'] = (c, p) => {
  const u = num(p.userId) > 0 ? S.users.get(num(p.userId)) : need(c);
  if (!u) throw E(12001, '用户不存在');
  const o = { userInfo: pubUser(u, c.me) };
  if (u === c.me) o.certification = cert(u);
  return o;
};
H['USER/getUserMain'] = c => ({ userMain: userMain(need(c)) });
H['USER/updateInfo'] = (c, p) => {
  const me = need(c);
  // An expert's profile (identity 3 or 4) goes to the certification record, to be reviewed.
  const expert = [3, 4].includes(num(p.userIdentity ?? (me.certification || me).userIdentity, -1));
  const to = k => (!expert || k === 'firstLogin') ? me
    : (me.certification = Object.assign(me.certification || pubUser(me, me), { certification: 0, reason: '' }));
  for (const k of Object.keys(p)) {
    if (!(k in USER_DEFAULTS) || LOCKED.includes(k)) continue;
    const v = p[k];
    if (k === 'researchField' || k === 'subject') to(k)[k] = Array.isArray(v) ? JSON.stringify(v) : String(v);
    else to(k)[k] = typeof USER_DEFAULTS[k] === 'number' ? num(v) : String(v);
  }
  for (const f of ['userImg', 'userBg', 'workImg']) {
    const file = c.files[f];
    if (!file) continue;
    const key = `user/${me.userId}/${f}-${now()}${path.extname(file.filename) || '.jpg'}`;
    putObject(BUCKET, key, fs.readFileSync(file.path));
    to(f)[f] = 'oss://' + key;
  }
  return { userInfo: pubUser(me, me), certification: cert(me) };
};
// Back office (no app caller): review a pending certification; a pass applies it, a refusal keeps its reason.
H['USER/reviewCertification'] = (c, p) => {
  const u = S.users.get(num(p.userId)), r = u && u.certification;
  if (!r) throw E(12002, '没有待审核的资料');
  if (num(p.pass)) { for (const k of Object.keys(r)) if (k in USER_DEFAULTS && !LOCKED.includes(k)) u[k] = r[k]; u.certification = null; }
  else Object.assign(r, { certification: 1, reason: String(p.reason ?? '') });
  return { userInfo: pubUser(u, u), certification: cert(u) };
};
H['USER/getSchools'] = (c, p) => {
  const name = String(p.name ?? '');
  const list = DATA.schools.filter(s => (num(p.id) > 0 ? s.school === num(p.id) : true) && (!name || s.schoolName.includes(name)));
  return { schools: page(list, p) };
};
function collItem(x, me) {
  if (x.type === 2) { const l = S.lives.get(x.id); return l && liveItem(l, me); }
  const d = S.dailies.get(x.id); return d && feed(d, me);
}
H['USER/getUserCollection'] = (c, p) => {
  const me = need(c), t = p.type === undefined ? -1 : num(p.type);
  const list = S.colls.filter(x => x.userId === me.userId && (t < 0 || x.type === t)).sort(byTime);
  return { collections: page(list, p).map(x => ({ type: x.type, time: x.time, content: collItem(x, me) })).filter(x => x.content) };
};
H['USER/getUserOrder'] = (c, p) => {
  const me = need(c);
  const list = S.orders.filter(o => o.userId === me.userId).sort(byTime);
  return { orders: page(list, p).map(o => ({ type: 2, time: o.time, content: liveItem(S.lives.get(o.liveId), me) })) };
};
H['USER/report'] = (c, p) => {
  const me = need(c);
  const r = { id: nid(), userId: me.userId, targetId: num(p.reportId), dailyId: num(p.dailyId), target: num(p.target),
    type: num(p.type), text: String(p.text ?? ''), images: typeof p.images === 'string' ? p.images : JSON.stringify(p.images || []),
    reportTime: sec(), handleTime: 0 };
  S.reports.push(r);
  return { report: r };
};
// Back office (no app caller): the reports received, newest first.
H['USER/getReports'] = () => ({ reports: [...S.reports].reverse() });
H['USER/userFeedBack'] = (c, p) => {
  const me = need(c);
  const f = { id: nid(), userId: me.userId, userName: me.userName, type: num(p.type, 1), state: 0, content: String(p.content ?? ''),
    contact: String(p.contact ?? ''), replyContent: '', replyTime: 0, created_at: fmtTime(new Date()) };
  S.feedbacks.push(f);
  return { feedback: f };
};
H['USER/getUserFeedBack'] = (c, p) => {
  const me = need(c), f = S.feedbacks.find(x => x.id === num(p.id) && x.userId === me.userId);
  if (!f) throw E(12002, '反馈不存在');
  return { info: f };
};
// Back office (no app caller): reply to a feedback; its writer gets a system message (type 7, key = feedback id).
H['USER/replyFeedBack'] = (c, p) => {
  const f = S.feedbacks.find(x => x.id === num(p.id));
  if (!f) throw E(12002, '反馈不存在');
  Object.assign(f, { state: 1, replyContent: String(p.replyContent ?? ''), replyTime: sec() });
  S.msgs.push({ id: nid(), userId: f.userId, broadcastId: -1, time: now(), read: 0, type: 7, source: DATA.welcome.source,
    title: '意见反馈', desc: f.replyContent, key: String(f.id), note: f.replyContent, img: '' });
  return { info: f };
};
// --- DAILY /api/ixtetec/tdk/daily
const dailiesOf = type => [...S.dailies.values()].filter(d => d.type === type);
function older(list, p, ...keys) {
  const cs = keys.map(k => num(p[k])).filter(x => x > 0), lim = cs.length ? Math.min(...cs) : Infinity;
  const ref = num(p.refreshTime);
  return list.filter(d => d.time < lim && (ref > 0 ? d.time > ref : true)).sort(byTime).slice(0, 10);
}
H['DAILY/getClassify'] = (c, p) => ({ classifies: page(DATA.classifies, p, 50) });
H['DAILY/getRecommendDailies'] = (c, p) => {
  const arts = dailiesOf(0).filter(d => !d.top), f = d => feed(d, c.me);
  return { topDailies: dailiesOf(0).filter(d => d.top).map(f),
    articles1: older(arts.filter(d => d.images.length <= 1), p, 'recommendTime1', 'articleTime1').map(f),
    articles3: older(arts.filter(d => d.images.length > 1), p, 'recommendTime3', 'articleTime3').map(f),
    videos: older(dailiesOf(1), p, 'recommendVideoTime', 'videoTime').map(f) };
};
H['DAILY/getDailiesByClassify'] = (c, p) => {
  const arts = dailiesOf(0).filter(d => d.classify === num(p.classify)), f = d => feed(d, c.me);
  return { articles1: older(arts.filter(d => d.images.length <= 1), p, 'articleTime1').map(f),
    articles3: older(arts.filter(d => d.images.length > 1), p, 'articleTime3').map(f),
    videos: older(dailiesOf(1).filter(d => d.classify === num(p.classify)), p, 'videoTime').map(f) };
};
H['DAILY/getRecommendVideoDailies'] = (c, p) => ({ topDailies: dailiesOf(1).filter(d => d.top).map(d => feed(d, c.me)),
  videos: older(dailiesOf(1).filter(d => !d.top), p, 'recommendVideoTime', 'videoTime').map(d => feed(d, c.me)) });
H['DAILY/getVideoDailiesByClassify'] = (c, p) => ({
  videos: older(dailiesOf(1).filter(d => d.classify === num(p.classify)), p, 'videoTime').map(d => feed(d, c.me)) });
H['DAILY/getDaily'] = (c, p) => {
  const d = getDaily(p.id);
  return Object.assign(feed(d, c.me), { recommend: dailiesOf(d.type).filter(x => x !== d).sort(byTime).slice(0, 3).map(x => feed(x, c.me)) });
};
H['DAILY/getDailyStatus'] = (c, p) => {
  const type = num(p.type), t = target(type, p.id), m = type === 2 ? liveMap(t) : dailyMap(t);
  return { id: t.id, type, isGood: isGood(type === 2 ? 'l' : 'd', t.id, c.me), isCollection: isColl(type, t.id, c.me),
    goodNum: m.goodNum, commentNum: m.commentNum, collectionNum: m.collectionNum, readNum: m.readNum };
};
// Back office (no app caller): takes an article or video down; the app then gets 21018 for it.
H['DAILY/removeDaily'] = (c, p) => { S.dailies.delete(getDaily(p.id).id); return {}; };
// the reply is the daily as getDaily gives it (the app reads it, its related items too, through the same callback)
H['DAILY/readDaily'] = (c, p) => { getDaily(p.id).readNum++; return H['DAILY/getDaily'](c, p); };
H['DAILY/getDailyComment'] = (c, p) => {
  const type = num(p.type), id = num(p.id);
  let list = num(p.commentId) > 0 ? repliesOf({ id: num(p.commentId) }) : commentsOf(type, id).filter(x => !x.ownerId);
  // order 0: most liked first, then oldest first, so a new comment comes on the hot list's last page (the app appends it there)
  list = num(p.order) === 0 && num(p.commentId) <= 0
    ? list.sort((a, b) => goodCount('c', b.id) - goodCount('c', a.id) || a.time - b.time)
    : num(p.commentId) > 0 ? list : list.sort(byTime);
  return { comments: page(list, p).map(x => commentMap(x, c.me, true)) };
};
H['DAILY/getDailyCommentById'] = (c, p) => {
  const x = S.comments.get(num(p.commentId));
  if (!x) throw E(21019, '评论不存在');
  return { comment: commentMap(x, c.me, true) };
};
H['DAILY/commentDaily'] = (c, p) => {
  const me = need(c), d = getDaily(p.id);
  if (!String(p.content ?? '').trim()) throw E(21020, '评论内容不能为空');
  const pc = S.comments.get(num(p.commentId)), own = num(p.ownerId) > 0 ? p.ownerId : pc ? pc.ownerId || pc.id : 0;
  const x = addComment(me, d.type, d.id, own, p.commentId, p.content), o = S.comments.get(x.ownerId);
  notifyComment(me, x, d);
  const r = Object.assign(feed(d, me), { comment: commentMap(x, me) });
  if (o) r.owner = commentMap(o, me);
  return r;
};
H['DAILY/goodDaily'] = (c, p) => {
  const me = need(c), d = getDaily(p.id), verify = num(p.verify, 1) ? 1 : 0, x = S.comments.get(num(p.commentId));
  const key = x ? `c:${x.id}:${me.userId}` : `d:${d.id}:${me.userId}`, to = x ? x.userId : d.userId;
  if (verify && !S.goods.has(key) && to !== me.userId) S.gNotes.push({ id: nid(), userId: to, operationId: me.userId,
    contentId: d.id, commentId: x ? x.id : -1, ownerId: x ? x.ownerId : -1, time: now(), read: 0, type: x ? 2 : 1 });
  if (verify) S.goods.add(key); else S.goods.delete(key);
  const good = { userId: me.userId, verify };
  return x ? { good, comment: commentMap(x, me) } : { good, daily: { id: d.id, goodNum: dailyMap(d).goodNum } };
};
function collect(me, type, id, verify) {
  const i = S.colls.findIndex(x => x.userId === me.userId && x.type === type && x.id === id);
  if (verify && i < 0) S.colls.push({ userId: me.userId, type, id, time: now() });
  if (!verify && i >= 0) S.colls.splice(i, 1);
}
H['DAILY/collectionDaily'] = (c, p) => {
  const me = need(c), d = getDaily(p.id), verify = num(p.verify, 1) ? 1 : 0;
  collect(me, d.type, d.id, verify);
  return { collection: { userId: me.userId, verify }, daily: { id: d.id, collectionNum: dailyMap(d).collectionNum } };
};
// --- LIVE /api/ixtetec/tdk/platformLive
H['LIVE/getPlatformLives'] = (c, p) => {
  const state = num(p.state), n = sec();
  let list = [...S.lives.values()].sort((a, b) => (b.isTop || 0) - (a.isTop || 0) || b.startTime - a.startTime);
  // state 0: not started yet, 1: on now, 2: ended
  list = list.filter(l => (n < l.startTime ? 0 : n < l.endTime ? 1 : 2) === state);
  return { lives: page(list, p, 10).map(l => liveItem(l, c.me)) };
};
H['LIVE/platformLive'] = (c, p) => { const l = getLive(p.id); l.readNum = (l.readNum || 0) + 1; return liveDetail(l, c.me); };
H['LIVE/getPlatformLiveOrders'] = (c, p) => {
  const l = getLive(p.id), list = S.orders.filter(o => o.liveId === l.id).sort(byTime);
  return { orders: page(list, p, 10).map(o => Object.assign(brief(S.users.get(o.userId)), { time: o.time, orderNum: o.orderNum })) };
};
H['LIVE/orderPlatformLive'] = (c, p) => {
  const me = need(c), l = getLive(p.id), verify = num(p.verify, 1) ? 1 : 0;
  const old = myOrder(l, me);
  if (old) S.orders.splice(S.orders.indexOf(old), 1);
  if (verify) {
    const t = orderTimes(l).find(x => x.id === num(p.orderTimeId)), n = Math.max(1, num(p.orderNum, 1));
    if (l.orderTimes.length && !t) { if (old) S.orders.push(old); throw E(31002, '请选择预约时段'); }
    if (t && t.orderNum + n > t.maxOrderNum) { if (old) S.orders.push(old); throw E(31001, '该时段预约已满'); }
    S.orders.push({ id: nid(), liveId: l.id, userId: me.userId, time: sec(), orderTimeId: t ? t.id : 0, verify: 1,
      images: '', feelings: '', likeBooth: '', isAuth: 0, isPrize: 0, orderNum: n });
  }
  const r = { live: liveMap(l), isOrder: verify, liveOrderTime: orderTimes(l) };
  if (verify) r.liveOrder = myOrder(l, me);
  return r;
};
H['LIVE/getUserOrder'] = (c, p) => {
  need(c);
  const l = getLive(p.id), o = S.orders.find(x => x.liveId === l.id && x.userId === num(p.userId));
  if (!o) throw E(31003, '该用户没有预约');
  const r = { live: liveMap(l), liveOrder: o, userInfo: brief(S.users.get(o.userId)) };
  const t = orderTimes(l).find(x => x.id === o.orderTimeId);
  if (t) r.liveOrderTime = t;
  return r;
};
H['LIVE/getPlatformLiveComment'] = liveComments;
H['LIVE/commentLive'] = (c, p) => {
  const me = need(c), l = getLive(p.id);
  if (!String(p.content ?? '').trim()) throw E(21020, '评论内容不能为空');
  if (num(p.commentType) === 1) { // a flower spends one of those onLine gave
    const f = flower(c, p);
    if (f.count < 1) throw E(31009, '鲜花已用完');
    f.count--;
    S.flowers.set(viewer(c, p), f);
  }
  const x = addComment(me, 2, l.id, 0, p.commentId, p.content);
  if (num(p.replyId) > 0 && S.users.has(num(p.replyId))) x.replyId = num(p.replyId);
  x.commentType = num(p.commentType);
  return liveComments(c, p);
};
H['LIVE/onLine'] = (c, p) => {
  const l = getLive(p.id), f = flower(c, p);
  if (!S.online.has(l.id)) S.online.set(l.id, new Set());
  S.online.get(l.id).add(viewer(c, p));
  if (sec() - f.lastUpdateTime >= 60) { f.count++; f.lastUpdateTime = sec(); }
  S.flowers.set(viewer(c, p), f);
  return { flower: f, onlineNum: S.online.get(l.id).size };
};
H['LIVE/leaveLive'] = (c, p) => {
  const l = getLive(p.id), set = S.online.get(l.id);
  if (set) set.delete(viewer(c, p));
  return { id: l.id };
};
H['LIVE/getPlatformLiveWords'] = (c, p) => {
  const l = getLive(p.id), since = num(p.refreshTime);
  return { words: timeWindow(l.words, p, 10), delWords: since > 0 ? (l.delWords || []).filter(w => w.delTime >= since) : [], flower: flower(c, p) };
};
// The host's side (its console, not the app): post a word, delete one.
H['LIVE/addPlatformLiveWord'] = (c, p) => {
  const l = getLive(p.id), w = { id: nid(), liveId: l.id, time: sec(), content: String(p.content ?? ''), image: p.image ? String(p.image) : '' };
  l.words.push(w);
  return { word: w };
};
H['LIVE/delPlatformLiveWord'] = (c, p) => {
  const l = getLive(p.id), w = l.words.find(x => x.id === num(p.wordId));
  if (!w) throw E(31008, '内容不存在或已删除');
  l.words.splice(l.words.indexOf(w), 1);
  (l.delWords = l.delWords || []).push(Object.assign({}, w, { delTime: sec() }));
  return { id: w.id };
};
H['LIVE/clockInPlatformLive'] = (c, p) => {
  const me = need(c), l = getLive(p.id), b = l.booths.find(x => x.number === String(p.number ?? ''));
  if (!b) throw E(31004, '展位不存在');
  if (S.clockIns.some(x => x.liveId === l.id && x.userId === me.userId && x.number === b.number)) throw E(31005, '已在该展位打卡');
  const ci = { id: nid(), liveId: l.id, userId: me.userId, time: sec(), number: b.number, isPrize: 0 };
  S.clockIns.push(ci);
  const r = { clockIn: ci }, o = myOrder(l, me);
  if (o) r.liveOrder = o;
  return r;
};
H['LIVE/getPrize'] = (c, p) => {
  const me = need(c), l = getLive(p.id);
  if (p.number) {
    const b = l.booths.find(x => x.number === String(p.number));
    const ci = S.clockIns.find(x => x.liveId === l.id && x.userId === me.userId && x.number === String(p.number));
    if (!b || !b.hasPrize || !ci) throw E(31006, '没有可领取的奖品');
    if (ci.isPrize) throw E(31007, '奖品已领取');
    ci.isPrize = 1;
    return { live: { id: l.id }, clockIn: ci };
  }
  const o = myOrder(l, me);
  if (!o) throw E(31003, '请先预约');
  if (o.isPrize) throw E(31007, '奖品已领取');
  o.isPrize = 1;
  return { live: { id: l.id }, liveOrder: o };
};
H['LIVE/uploadFeelings'] = (c, p) => {
  const me = need(c), l = getLive(p.id), o = myOrder(l, me);
  if (!o) throw E(31003, '请先预约');
  Object.assign(o, { images: typeof p.images === 'string' ? p.images : JSON.stringify(p.images || []),
    feelings: String(p.feelings ?? ''), likeBooth: String(p.number ?? o.likeBooth) });
  return { liveOrder: o };
};
H['LIVE/goodPlatformLive'] = (c, p) => {
  const me = need(c), l = getLive(p.id), verify = num(p.verify, 1) ? 1 : 0, key = `l:${l.id}:${me.userId}`;
  if (verify) S.goods.add(key); else S.goods.delete(key);
  return { live: { id: l.id, goodNum: goodCount('l', l.id) }, isGood: verify };
};
H['LIVE/collectionPlatformLive'] = (c, p) => {
  const me = need(c), l = getLive(p.id), verify = num(p.verify, 1) ? 1 : 0;
  collect(me, 2, l.id, verify);
  return { live: { id: l.id, collectionNum: liveMap(l).collectionNum }, isCollection: verify };
};
// --- MSG /api/ixtetec/tdk/message
const chatListById = (me, id) => { const cl = S.chatLists.find(x => x.id === num(id) && x.userId === me.userId); if (!cl) throw E(40001, '会话不存在'); return cl; };
H['MSG/chatList'] = (c, p) => {
  const me = need(c);
  const list = S.chatLists.filter(cl => cl.userId === me.userId).map(chatInfo).filter(x => x.lastTime > 0)
    .sort((a, b) => b.top - a.top || b.lastTime - a.lastTime);
  return { chatInfos: page(list, p) };
};
H['MSG/topChatListItem'] = (c, p) => { const cl = chatListById(need(c), p.id); cl.top = num(p.top) ? 1 : 0; return { chatInfo: chatInfo(cl) }; };
H['MSG/delChatListItem'] = (c, p) => { const me = need(c), cl = chatListById(me, p.id); cl.delAt = now(); return { id: cl.id, userMain: userMain(me) }; };
H['MSG/readChatListItem'] = (c, p) => {
  const me = need(c), cl = num(p.id) > 0 ? chatListById(me, p.id) : chatList(me.userId, num(p.sessionType), num(p.fromUserId));
  sessionItems(cl).forEach(x => { if (cl.sessionType !== 0 || x.toUserId === me.userId) x.read = 1; });
  return { chatInfo: chatInfo(cl), userMain: userMain(me) };
};
H['MSG/getUserChat'] = (c, p) => {
  const me = need(c), cl = chatList(me.userId, num(p.sessionType), num(p.fromUserId));
  return { chatInfo: chatInfo(cl), chats: timeWindow(sessionItems(cl), p).map(chatMap) };
};
H['MSG/sendUserChat'] = (c, p) => {
  const me = need(c), to = num(p.toUserId), st = num(p.sessionType);
  if (!S.users.has(to) || to === me.userId) throw E(40002, '对方用户不存在');
  if (!String(p.content ?? '').trim()) throw E(40003, '消息内容不能为空');
  const x = { id: nid(), sessionType: st, fromUserId: me.userId, toUserId: to, type: num(p.type, 2), content: String(p.content),
    time: now(), localId: num(p.localId), read: 0, delBy: [] };
  S.chats.push(x);
  chatList(to, st, me.userId);
  const cl = chatList(me.userId, st, to);
  return { chatInfo: chatInfo(cl), chats: timeWindow(sessionItems(cl), { refreshTime: p.refreshTime, limit: 50 }).map(chatMap) };
};
H['MSG/delUserChat'] = (c, p) => {
  const me = need(c), x = S.chats.find(y => y.id === num(p.id) && (y.fromUserId === me.userId || y.toUserId === me.userId));
  if (!x) throw E(40004, '消息不存在');
  x.delBy.push(me.userId);
  const cl = chatList(me.userId, x.sessionType, x.fromUserId === me.userId ? x.toUserId : x.fromUserId);
  return { chatInfo: chatInfo(cl), chats: [chatMap(x)] };
};
H['MSG/getUserMessage'] = (c, p) => {
  const me = need(c), cl = chatList(me.userId, 1, num(p.source, -1));
  return { chatInfo: chatInfo(cl), userMain: userMain(me), msgs: timeWindow(sessionItems(cl), p).map(msgMap) };
};
// Back office (no app caller): a system message of a source to one user (type 1: a web page at key, titled title).
H['MSG/addUserMessage'] = (c, p) => {
  const to = S.users.get(num(p.userId));
  if (!to) throw E(40002, '用户不存在');
  const m = { id: nid(), userId: to.userId, broadcastId: -1, time: now(), read: 0, type: num(p.type, 2), source: num(p.source, -1),
    title: String(p.title ?? ''), desc: String(p.desc ?? ''), key: String(p.key ?? ''), note: String(p.desc ?? ''), img: String(p.img ?? '') };
  S.msgs.push(m);
  chatList(to.userId, 1, m.source);
  return { msg: msgMap(m) };
};
H['MSG/delUserMessage'] = (c, p) => {
  const me = need(c), m = S.msgs.find(x => x.id === num(p.id) && x.userId === me.userId && !x.del);
  if (!m) throw E(40004, '消息不存在');
  m.del = true;
  return { chatInfo: chatInfo(chatList(me.userId, 1, m.source)), msgs: [msgMap(m)] };
};
H['MSG/getUserCommentNotify'] = (c, p) => { const me = need(c); return { commentNotifies: timeWindow(S.cNotes.filter(n => n.userId === me.userId), p).map(n => cNoteMap(n, me)) }; };
H['MSG/readUserCommentNotify'] = (c, p) => markRead(S.cNotes, need(c), p.id);
H['MSG/delUserCommentNotify'] = (c, p) => delNote(S.cNotes, need(c), p.id);
H['MSG/getUserGoodNotify'] = (c, p) => { const me = need(c); return { goodNotifies: timeWindow(S.gNotes.filter(n => n.userId === me.userId), p).map(n => gNoteMap(n, me)) }; };
H['MSG/readUserGoodNotify'] = (c, p) => markRead(S.gNotes, need(c), p.id);
H['MSG/delUserGoodNotify'] = (c, p) => delNote(S.gNotes, need(c), p.id);
H['MSG/getFanNotify'] = c => { need(c); return { fanNotifies: [] }; };

// ---------------------------------------------------------------- starting content
function load() {
  DATA.images.forEach((k, i) => putObject(BUCKET, k, jpeg(k, 120 + (i * 37) % 120)));
  // The update's file (getAppVersion's downLoadUrl): a stand-in package, 64 KB.
  putObject(BUCKET, DATA.version.downLoadUrl.replace('oss://', ''), Buffer.alloc(65536, 'apk'), 'application/vnd.android.package-archive');
  DATA.users.forEach(u => addUser(u));
  const add = (d, type) => {
    const o = Object.assign({}, d, { type, time: now() - d.ageMin * 60e3 });
    S.dailies.set(o.id, o);
    if (d.html) putObject(BUCKET, `html/daily${d.id}.html`, Buffer.from(`<html><head><meta charset="utf-8"></head><body>${d.html}</body></html>`));
  };
  DATA.articles.forEach(d => add(d, 0));
  // The web pages (activity list, history, agreement, privacy): the activity list asks the app's bridge for its token.
  const ts = sec();
  for (const [k, v] of Object.entries(DATA.web)) putObject(BUCKET, 'web/' + k,
    Buffer.from(v.replace('{{timestamp}}', ts).replace('{{sign}}', md5(APP_KEY + ts + SECRET))));
  DATA.videos.forEach(d => add(d, 1));
  DATA.comments.forEach(c => S.comments.set(c.id, { ownerId: 0, commentId: 0, replyId: 0, ...c, time: now() - c.ageMin * 60e3,
    ...(c.commentId ? { replyId: (DATA.comments.find(x => x.id === c.commentId) || {}).userId || 0 } : {}) }));
  const t0 = sec();
  for (const l of DATA.lives) {
    const st = t0 + l.startIn, id = l.id;
    S.lives.set(id, Object.assign({}, l, { startTime: st, endTime: st + l.duration,
      times: l.times.map(t => ({ id: nid(), liveId: id, startTime: st + t.startOff, endTime: st + t.startOff + t.len, lecturer: t.lecturer, topic: t.topic })),
      lecturers: l.lecturers.map(x => ({ id: nid(), liveId: id, name: x.name, image: x.image ? 'oss://' + x.image : '', jobTitle: x.jobTitle, note: x.note })),
      orderTimes: l.orderTimes.map(t => ({ id: nid(), liveId: id, startTime: st + t.startOff, endTime: st + t.startOff + t.len, maxOrderNum: t.maxOrderNum, orderNum: 0 })),
      booths: l.booths.map(b => ({ id: nid(), liveId: id, clockInCount: 0, likeCount: 0, posX: b.posX, posY: b.posY, name: b.name, number: b.number, hasPrize: b.hasPrize })),
      words: l.words.map(w => ({ id: nid(), liveId: id, time: t0 - w.ageMin * 60, content: w.content, image: w.image ? 'oss://' + w.image : '' })) }));
  }
}

// ---------------------------------------------------------------- HTTP: API
const SVC = { '/api/ixtetec': 'UA', '/api/ixtetec/tdk/account': 'ACC', '/api/ixtetec/tdk/daily': 'DAILY',
  '/api/ixtetec/tdk/platformLive': 'LIVE', '/api/ixtetec/tdk/sys': 'SYS', '/api/ixtetec/tdk/user': 'USER',
  '/api/ixtetec/tdk/message': 'MSG' };
function parseMultipart(buf, boundary) {
  const fields = {}, files = {}, delim = Buffer.from('--' + boundary);
  let pos = buf.indexOf(delim);
  while (pos >= 0) {
    pos += delim.length;
    if (buf.slice(pos, pos + 2).toString() === '--') break;
    const he = buf.indexOf('\r\n\r\n', pos), next = he < 0 ? -1 : buf.indexOf(delim, he + 4);
    if (next < 0) break;
    const head = buf.slice(pos, he).toString(), body = buf.slice(he + 4, next - 2);
    const name = (/[; ]name="([^"]*)"/i.exec(head) || [])[1], fn = (/filename="([^"]*)"/i.exec(head) || [])[1];
    if (name !== undefined && fn !== undefined) {
      const file = path.join(TMP, 'uploads', `${nid()}-${path.basename(fn) || 'file'}`);
      fs.mkdirSync(path.dirname(file), { recursive: true });
      fs.writeFileSync(file, body);
      files[name] = { filename: fn, path: file, size: body.length };
    } else if (name !== undefined) fields[name] = body.toString('utf8');
    pos = next;
  }
  return { fields, files };
}
function api(req, res, u, body) {
  let code = 0, msg = 'success', biz = null;
  const c = { host: req.headers.host || '127.0.0.1', token: u.searchParams.get('token') || '', files: {}, outToken: '' };
  try {
    const ct = req.headers['content-type'] || '';
    let form;
    if (/multipart\/form-data/i.test(ct)) {
      const mp = parseMultipart(body, (/boundary=("?)([^";]+)\1/i.exec(ct) || [])[2] || '');
      form = mp.fields; c.files = mp.files;
    } else form = qs.parse(body.toString('utf8'));
    const f = k => (form[k] === undefined ? '' : String(form[k]));
    const sign = md5(f('appAuthToken') + f('appId') + f('bizContent') + f('charset') + f('format') + f('method') + f('timestamp') + f('version') + SECRET);
    if (f('appId') !== APP_KEY || sign !== f('signCode').toLowerCase()) throw E(1001, '签名错误');
    const h = H[(SVC[u.pathname.replace(/\/+$/, '')] || '?') + f('method')];
    if (!h) throw E(1002, '未知方法: ' + u.pathname + f('method'));
    let p = {};
    try { p = f('bizContent') ? JSON.parse(f('bizContent')) : {}; } catch (e) { throw E(1003, '参数格式错误'); }
    const uid = S.tokens.get(c.token), me = S.users.get(uid);
    c.me = me && me.status !== 3 ? me : null;
    biz = h(c, p || {}) || {};
  } catch (e) {
    code = e.code || 1500; msg = e.code ? e.message : '服务器错误';
    if (!e.code) console.error(e);
  }
  const ts = fmtTime(new Date()), subCode = code ? String(code) : '', subMsg = code ? msg : '';
  const bizContent = biz ? JSON.stringify(biz).split('oss://').join(`http://${c.host}/${BUCKET}/`) : '';
  const token = c.outToken;
  const out = { code, msg, subCode, subMsg, timestamp: ts, token, bizContent,
    sign: md5(bizContent + code + msg + subCode + subMsg + ts + token + SECRET) };
  res.writeHead(200, { 'Content-Type': 'application/json; charset=utf-8' });
  res.end(JSON.stringify(out));
}

// ---------------------------------------------------------------- HTTP: OSS (path style /bucket/key, or Host bucket.<ip>)
function ossError(res, status, code, msg, head) {
  res.writeHead(status, { 'Content-Type': 'application/xml', 'x-oss-request-id': rnd(12) });
  res.end(head ? undefined : `<?xml version="1.0" encoding="UTF-8"?>\n<Error><Code>${code}</Code><Message>${msg}</Message><RequestId>${rnd(12)}</RequestId></Error>`);
}
function oss(req, res, u, body) {
  const hostname = (req.headers.host || '').replace(/:\d+$/, '');
  const vh = /^([a-z0-9][a-z0-9-]*)\.(\d+\.\d+\.\d+\.\d+|localhost)$/i.exec(hostname);
  const parts = u.pathname.slice(1).split('/');
  const bucket = vh ? vh[1] : decodeURIComponent(parts.shift() || '');
  const key = parts.map(decodeURIComponent).join('/');
  const hdr = { 'x-oss-request-id': rnd(12), 'Server': 'AliyunOSS' };
  if (!bucket) return ossError(res, 404, 'NoSuchBucket', 'bucket missing', req.method === 'HEAD');
  if (req.method === 'POST' && u.searchParams.has('delete')) {
    const xml = body.toString('utf8'), quiet = /<Quiet>\s*true\s*<\/Quiet>/i.test(xml), done = [];
    for (const m of xml.matchAll(/<Key>([\s\S]*?)<\/Key>/g)) {
      const k = m[1].replace(/&lt;/g, '<').replace(/&gt;/g, '>').replace(/&quot;/g, '"').replace(/&apos;/g, "'").replace(/&amp;/g, '&');
      const o = S.objects.get(bucket + '/' + k);
      if (o) { fs.rmSync(o.file, { force: true }); S.objects.delete(bucket + '/' + k); }
      done.push(`<Deleted><Key>${m[1]}</Key></Deleted>`);
    }
    res.writeHead(200, Object.assign(hdr, { 'Content-Type': 'application/xml' }));
    return res.end(`<?xml version="1.0" encoding="UTF-8"?>\n<DeleteResult>${quiet ? '' : done.join('')}</DeleteResult>`);
  }
  if (!key) return ossError(res, 400, 'InvalidObjectName', 'object key missing', req.method === 'HEAD');
  const id = bucket + '/' + key, o = S.objects.get(id);
  if (req.method === 'PUT') {
    const etag = putObject(bucket, key, body, req.headers['content-type']);
    res.writeHead(200, Object.assign(hdr, { ETag: `"${etag}"`, 'Content-Length': 0 }));
    return res.end();
  }
  if (req.method === 'DELETE') {
    if (o) { fs.rmSync(o.file, { force: true }); S.objects.delete(id); }
    res.writeHead(204, hdr);
    return res.end();
  }
  if (req.method === 'GET' || req.method === 'HEAD') {
    if (!o) return ossError(res, 404, 'NoSuchKey', 'The specified key does not exist.', req.method === 'HEAD');
    res.writeHead(200, Object.assign(hdr, { 'Content-Type': o.type, 'Content-Length': o.size, ETag: `"${o.etag}"`,
      'Last-Modified': o.mtime.toUTCString() }));
    return res.end(req.method === 'HEAD' ? undefined : fs.readFileSync(o.file));
  }
  ossError(res, 405, 'MethodNotAllowed', 'method not allowed', req.method === 'HEAD');
}

// ---------------------------------------------------------------- start
load();
const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', d => chunks.push(d));
  req.on('end', () => {
    try {
      const u = new URL(req.url, 'http://localhost'), body = Buffer.concat(chunks);
      if (req.method === 'POST' && u.pathname.startsWith('/api/')) api(req, res, u, body);
      else oss(req, res, u, body);
    } catch (e) {
      console.error(e);
      if (!res.headersSent) { res.writeHead(500); res.end(); }
    }
  });
});
server.listen(num(process.argv[2], 8090), '127.0.0.1', () => console.log(`listening on ${server.address().port}`));
