// Command lbauth is a stand-in for the LBAuth web service, used for tests and the example.
package main

import (
	"crypto/ecdsa"
	"crypto/elliptic"
	"crypto/rand"
	"crypto/x509"
	"crypto/x509/pkix"
	"encoding/hex"
	"encoding/json"
	"encoding/pem"
	"flag"
	"fmt"
	"log"
	"math/big"
	"net"
	"net/http"
	"os"
	"sync"
	"time"
)

type authz struct {
	AccessID          string `json:"accessID"`
	ExternalServiceID string `json:"externalServiceID"`
	State             string `json:"state"`
	ExpirationTime    int64  `json:"expirationTime"`
}

type key struct {
	KeyName string `json:"keyName"`
	KeyType string `json:"keyType"`
}

// request has the fields of all request bodies (JSON keys match case-insensitively).
type request struct {
	QR, UUID, AccessID, KeyType, CSR string
	ExpirationTime                   int64
	Data                             []byte
}

var (
	raw  map[string]json.RawMessage // seed objects, served as they are
	seed struct {
		RegistrationCode, APIKey string
		Notifications            [][]byte
		Accesses                 []struct {
			ID, Service      string
			SpecificLocation bool
		}
	}
	mu      sync.Mutex // guards the maps below
	secrets = map[string]string{}
	auths   = map[string][]authz{}
	keys    = map[string][]key{}
	self    string
	caKey   *ecdsa.PrivateKey
	caCert  *x509.Certificate
	caPEM   []byte
)

// statusWriter records the status code for the request log.
type statusWriter struct {
	http.ResponseWriter
	status int
}

func (w *statusWriter) WriteHeader(c int) { w.status = c; w.ResponseWriter.WriteHeader(c) }
func (w *statusWriter) Flush()            { w.ResponseWriter.(http.Flusher).Flush() }

func check(err error) {
	if err != nil {
		log.Fatal(err)
	}
}

func main() {
	addr := flag.String("addr", "127.0.0.1:0", "listen address")
	data := flag.String("data", "seed.json", "seed file")
	flag.Parse()
	log.SetFlags(0)
	b, err := os.ReadFile(*data)
	check(err)
	check(json.Unmarshal(b, &raw))
	check(json.Unmarshal(b, &seed))
	caKey, err = ecdsa.GenerateKey(elliptic.P256(), rand.Reader)
	check(err)
	tmpl := &x509.Certificate{SerialNumber: big.NewInt(1), Subject: pkix.Name{CommonName: "LBAuth stub CA"},
		NotBefore: time.Now().Add(-time.Hour), NotAfter: time.Now().AddDate(1, 0, 0), IsCA: true,
		BasicConstraintsValid: true, KeyUsage: x509.KeyUsageCertSign | x509.KeyUsageDigitalSignature}
	der, err := x509.CreateCertificate(rand.Reader, tmpl, tmpl, &caKey.PublicKey, caKey)
	check(err)
	caCert, _ = x509.ParseCertificate(der)
	caPEM = pem.EncodeToMemory(&pem.Block{Type: "CERTIFICATE", Bytes: der})
	ln, err := net.Listen("tcp", *addr)
	check(err)
	self = "http://" + ln.Addr().String()
	fmt.Println("listening on " + self) // os.Stdout is unbuffered
	log.Fatal(http.Serve(ln, http.HandlerFunc(func(w http.ResponseWriter, r *http.Request) {
		sw := &statusWriter{w, http.StatusOK}
		handle(sw, r)
		log.Printf("%s %s %d", r.Method, r.URL.Path, sw.status)
	})))
}

func reply(w http.ResponseWriter, v interface{}) {
	w.Header().Set("Content-Type", "application/json")
	json.NewEncoder(w).Encode(v)
}

func handle(w http.ResponseWriter, r *http.Request) {
	mu.Lock()
	defer mu.Unlock()
	route := r.Method + " " + r.URL.Path
	id, secret, _ := r.BasicAuth()
	s, ok := secrets[id]
	if route != "GET /" && route != "POST /register" && (!ok || s != secret || r.Header.Get("X-Api-Key") != seed.APIKey) {
		http.Error(w, "unauthorized", http.StatusUnauthorized)
		return
	}
	var req request
	if err := json.NewDecoder(r.Body).Decode(&req); r.Method == "POST" && err != nil {
		http.Error(w, "bad request: "+err.Error(), http.StatusBadRequest)
		return
	}
	switch route {
	case "GET /":
		fmt.Fprint(w, "ok")
	case "POST /register":
		if req.QR != seed.RegistrationCode {
			http.Error(w, "wrong registration code", http.StatusForbidden)
			return
		} else if req.UUID == "" {
			http.Error(w, "empty uuid", http.StatusBadRequest)
			return
		}
		b := make([]byte, 16)
		rand.Read(b)
		secrets[req.UUID] = hex.EncodeToString(b)
		reply(w, map[string]string{"host": self, "clientID": req.UUID, "clientSecret": secrets[req.UUID], "apiKey": seed.APIKey})
	case "GET /user", "GET /skin", "GET /ids", "GET /accesses":
		reply(w, raw[r.URL.Path[1:]])
	case "POST /authorize":
		for _, a := range seed.Accesses {
			if a.ID != req.AccessID {
				continue
			} else if a.SpecificLocation && len(req.Data) == 0 {
				http.Error(w, "access "+a.ID+" needs location data", http.StatusBadRequest)
				return
			}
			list := []authz{}
			for _, old := range auths[id] {
				if old.AccessID != a.ID {
					list = append(list, old)
				}
			}
			auths[id] = append(list, authz{a.ID, a.Service, "authorized", req.ExpirationTime})
			return
		}
		http.Error(w, "unknown access "+req.AccessID, http.StatusNotFound)
	case "GET /authorizations":
		list := []authz{}
		for _, a := range auths[id] {
			if a.ExpirationTime > time.Now().Unix() {
				list = append(list, a)
			}
		}
		reply(w, list)
	case "POST /keys":
		if req.KeyType == "" {
			http.Error(w, "empty keyType", http.StatusBadRequest)
			return
		}
		keys[id] = append(keys[id], key{fmt.Sprintf("%s-%d", req.KeyType, len(keys[id])+1), req.KeyType})
	case "GET /keys":
		reply(w, append([]key{}, keys[id]...))
	case "GET /notifications":
		for _, n := range seed.Notifications {
			reply(w, map[string][]byte{"data": n})
			w.(http.Flusher).Flush()
		}
	case "POST /mtls":
		issue(w, req.CSR, id)
	default:
		http.NotFound(w, r)
	}
}

func issue(w http.ResponseWriter, csrPEM, id string) {
	blk, _ := pem.Decode([]byte(csrPEM))
	if blk == nil || blk.Type != "CERTIFICATE REQUEST" {
		http.Error(w, "bad csr: no CERTIFICATE REQUEST block", http.StatusBadRequest)
		return
	}
	csr, err := x509.ParseCertificateRequest(blk.Bytes)
	if err == nil {
		err = csr.CheckSignature()
	}
	if err != nil {
		http.Error(w, "bad csr: "+err.Error(), http.StatusBadRequest)
		return
	} else if csr.Subject.CommonName != id {
		http.Error(w, "CN must be the client id", http.StatusBadRequest)
		return
	}
	serial, _ := rand.Int(rand.Reader, new(big.Int).Lsh(big.NewInt(1), 64))
	tmpl := &x509.Certificate{SerialNumber: serial, Subject: csr.Subject, NotBefore: time.Now().Add(-time.Minute),
		NotAfter: time.Now().Add(24 * time.Hour), KeyUsage: x509.KeyUsageDigitalSignature,
		ExtKeyUsage: []x509.ExtKeyUsage{x509.ExtKeyUsageClientAuth}}
	der, err := x509.CreateCertificate(rand.Reader, tmpl, caCert, csr.PublicKey, caKey)
	if err != nil {
		http.Error(w, err.Error(), http.StatusInternalServerError)
		return
	}
	log.Printf("issued certificate for %s", id)
	cert := pem.EncodeToMemory(&pem.Block{Type: "CERTIFICATE", Bytes: der})
	reply(w, map[string]string{"certificate": string(cert), "ca": string(caPEM)})
}
